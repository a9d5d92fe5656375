/*
 * Holds a fixed set of public String constants, each produced by passing an escaped literal
 * through StringDecoder.decode while the class is being initialized. Callers read the fields
 * directly. The first access to any one field initializes the whole class, which runs every decode
 * call in declaration order before any value becomes visible. The class has no methods and no
 * other state, so each decoded value is computed once per class loader and then shared by every
 * reader.
 */
package com.erp.constants;

import com.erp.bitmap.StringDecoder;

/**
 * String constants, each decoded once when the class is loaded.
 */
public final class ConstantTable {
	/**
	 * Every literal in this table starts with the character x and ends with the character y, and
	 * decode receives the whole literal, markers included. The initializers run top to bottom
	 * during class initialization. If decode throws for any literal, initialization fails with
	 * ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError, so
	 * one bad literal makes every constant unreachable, not just its own field.
	 */
	public static final String text001 = StringDecoder.decode("x\u00df\u00d1\u00df\u00ed\u00c7y");
	public static final String text002 = StringDecoder.decode("x\u00e6y");
	/**
	 * These fields get their values from a method call, not from constant expressions, so Java
	 * does not treat them as compile-time constants. They cannot be used as switch case labels or
	 * annotation element values. Other classes read them at run time rather than inlining them, so
	 * changing a literal here needs only this class recompiled.
	 */
	public static final String text003 = StringDecoder.decode("x\u00e7y");
	public static final String text004 = StringDecoder.decode("x\u00e8y");
	public static final String text005 = StringDecoder.decode("x\u00e9y");
	public static final String text006 = StringDecoder.decode("x\u00eay");
	public static final String text007 = StringDecoder.decode("x\u00eby");
	public static final String text008 = StringDecoder.decode("x\u00ecy");
	public static final String text009 = StringDecoder.decode("x\u00edy");
	public static final String text010 = StringDecoder.decode("x\u00eey");
	public static final String text011 = StringDecoder.decode("x\u00efy");
	public static final String text012 = StringDecoder.decode("x\u00f0y");
	public static final String text013 = StringDecoder.decode("x\u00f1y");
	public static final String text014 = StringDecoder.decode("x\u00f2y");
	public static final String text015 = StringDecoder.decode("x\u00f3y");
	public static final String text016 = StringDecoder.decode("x\u00f4y");
	public static final String text017 = StringDecoder.decode("x\u00f5y");
	public static final String text018 = StringDecoder.decode("x\u00f6y");
	public static final String text019 = StringDecoder.decode("x\u00f7y");
	public static final String text020 = StringDecoder.decode("x\u00f8y");
	public static final String text021 = StringDecoder.decode("x\u00f9y");
	public static final String text022 = StringDecoder.decode("x\u00fay");
	public static final String text023 = StringDecoder.decode("x\u00fby");
	public static final String text024 = StringDecoder.decode("x\u00fcy");
	public static final String text025 = StringDecoder.decode("x\u00fdy");
	public static final String text026 = StringDecoder.decode("x\u00c0\u00c2\u00fb\u0100\u00e2\u00e0\u00e7\u00ed\u00c2\u0103\u00ed\u00ec\u00e8\u00ad\u00eb\u0108\u00e3\u0100\u00af\u00c7\u00c4\u00dd\u00ae\u00bb\u00c2\u00day");
	public static final String text027 = StringDecoder.decode("x\u00e6\u00f5\u00d1\u00e7\u00e4\u00e1\u00ec\u00c6\u00f8\u00fdy");
	public static final String text028 = StringDecoder.decode("x\u00f8\u00c2\u00db\u00f7y");
	public static final String text029 = StringDecoder.decode("x\u0108\u010c\u00eb\u00f1\u00fc\u00e7\u00e7y");
	public static final String text030 = StringDecoder.decode("x\u00a9\u00e3\u00d5\u00ee\u00e5\u00fc\u00fe\u0106\u0107\u00e3\u00f3\u00efy");
	public static final String text031 = StringDecoder.decode("x\u00e8\u00e1\u00e3\u0108\u00fc\u0106\u00ff\u00ec\u00e9\u00de\u00ef\u00ef\u0105\u00e6y");
	public static final String text032 = StringDecoder.decode("x\u00f9\u00f6\u00e3\u00e2\u00d8\u00e5\u00ec\u0102\u0103\u0112y");
	public static final String text033 = StringDecoder.decode("x\u00d4\u00e8\u00ed\u00ea\u00ec\u0108\u00f0\u00fd\u00c9\u00b7\u00ef\u00bay");
	public static final String text034 = StringDecoder.decode("x\u00cc\u00f0\u00f1\u00f4\u009e\u00dd\u00d7\u00f0y");
	public static final String text035 = StringDecoder.decode("x\u00ae\u00ba\u00c5\u00d2\u00c0\u00ad\u00bd\u00b5\u00c0\u00d2\u00e0\u00fd\u00e3\u00de\u00e0\u00ff\u00b0\u00a8\u00b3\u00b9\u00ac\u00c4\u00d0\u00c3\u00c2\u00c5\u00d1\u00ee\u00f4\u00d3\u00d9\u00ecy");
	public static final String text036 = StringDecoder.decode("x\u00f5\u00f2\u00e1\u00ee\u00db\u00ef\u00f4\u00c7\u00bd\u00c7y");
	/**
	 * text037 and text039 share the same first nine and last four characters between the markers,
	 * and differ only in the four characters in between. Copying one entry to make the other needs
	 * care in that middle stretch.
	 */
	public static final String text037 = StringDecoder.decode("x\u010b\u00f4\u010c\u010a\u00ed\u00f3\u00fe\u00e0\u00ed\u00d4\u00f0\u00f1\u0101\u0090\u00ae\u00bb\u00a9y");
	public static final String text038 = StringDecoder.decode("x\u00e6\u00ee\u00ef\u0103\u00f4\u00fc\u010e\u00c7\u00e9\u00b8\u00a8\u00bb\u00be\u00bfy");
	/**
	 * This literal differs from text037 only in its tenth through thirteenth characters after the
	 * leading x. The two fields are therefore distinct inputs to decode despite their
	 * near-identical appearance.
	 */
	public static final String text039 = StringDecoder.decode("x\u010b\u00f4\u010c\u010a\u00ed\u00f3\u00fe\u00e0\u00ed\u00fb\u00f4\u00fc\u010a\u0090\u00ae\u00bb\u00a9y");
	public static final String text040 = StringDecoder.decode("x\u00ee\u00e5\u010a\u0104\u010c\u010e\u00dd\u00ef\u00fe\u00ea\u00fc\u00b1\u00be\u00ca\u00bcy");
	
	/**
	 * Unicode escapes are processed before lexing, so an escape that stood for a quote, a
	 * backslash or a line terminator would end or break the string literal rather than become part
	 * of it. None of the escapes in this table are of those kinds.
	 */
	public static final String text041 = StringDecoder.decode("x\u5c17\u895a\u5bfe\u62a3y");
	public static final String text042 = StringDecoder.decode("x\u4e99\u9012\u5bfe\u62a3y");
	/**
	 * text053, text055 and text057 end with the same three characters before the closing y.
	 * text053 and text055 also share their first character, so those two differ only in their
	 * second character.
	 */
	public static final String text043 = StringDecoder.decode("x\u00d3\u00f7\u0100\u00ef\u00e7\u0106y");
	public static final String text044 = StringDecoder.decode("x\u00d8\u00d3\u00f6\u0106\u00e5y");
	public static final String text045 = StringDecoder.decode("x\u00d6\u010d\u00ee\u00f7\u00f2\u00de\u00edy");
	public static final String text046 = StringDecoder.decode("x\u00f5\u00f7\u00f9y");
	public static final String text047 = StringDecoder.decode("x\u00dc\u00fc\u0113\u00ea\u00f8\u00fby");
	public static final String text048 = StringDecoder.decode("x\u0104\u00b1\u00bfy");
	public static final String text049 = StringDecoder.decode("x\u00f2\u00e8\u00fe\u00e5\u00de\u00e9\u00f0\u00c9\u00fdy");
	public static final String text050 = StringDecoder.decode("x\u00e3\u00e9\u00e8\u00c7\u00e1\u00e5\u00e5\u00f8\u00e7\u00f8\u00fe\u00ba\u00f6\u00ed\u00e5\u00fa\u00f4\u00d7\u00d9\u00f8\u00ca\u00e7\u00d9\u0107\u00ec\u00e4\u00eb\u00a0\u00c3\u00d3\u00c9\u00d0\u00c6\u00e1\u00c3\u00f9\u00f2\u00db\u00c2\u00c3\u00d3\u00b3\u00d6\u00ddy");
	public static final String text051 = StringDecoder.decode("x\u00e4\u00f8\u00fd\u00dc\u00e2\u00d9\u00dd\u00f4\u00fey");
	public static final String text052 = StringDecoder.decode("x\u00f7\u00f8\u00e1\u0101y");
	public static final String text053 = StringDecoder.decode("x\u00f8\u00df\u010a\u00ff\u00f0y");
	/**
	 * text054 and text056 share their first seven characters after the leading x and differ only
	 * in the last three before the closing y.
	 */
	public static final String text054 = StringDecoder.decode("x\u00b4\u00bd\u009e\u00a9\u00a4\u00ac\u00ae\u00ca\u00c6\u00cby");
	public static final String text055 = StringDecoder.decode("x\u00f8\u00e6\u010a\u00ff\u00f0y");
	public static final String text056 = StringDecoder.decode("x\u00b4\u00bd\u009e\u00a9\u00a4\u00ac\u00ae\u00cb\u00bf\u00c9y");
	/**
	 * Same three-character ending as text053 and text055, with a different first pair of
	 * characters.
	 */
	public static final String text057 = StringDecoder.decode("x\u00c8\u00d9\u010a\u00ff\u00f0y");
	public static final String text058 = StringDecoder.decode("x\u00e7\u0101\u0107\u00f7\u00e4\u00fdy");
	public static final String text059 = StringDecoder.decode("x\u0102\u0107\u00e7\u00f8y");
	public static final String text060 = StringDecoder.decode("x\u010a\u00e6\u00f9\u00cb\u00b8y");
	public static final String text061 = StringDecoder.decode("x\u00e4\u00f2\u00c0y");
	public static final String text062 = StringDecoder.decode("x\u00f7\u00eb\u0107\u0103\u00f3y");
	public static final String text063 = StringDecoder.decode("x\u00e7\u00d3\u0101\u0105\u00e5y");
	public static final String text064 = StringDecoder.decode("x\u00b3\u00f6\u0101\u00e5\u00f3\u0101y");
	/**
	 * text065 is the longest literal in the table. It is a static initializer, so its decode call
	 * runs whenever the class is initialized, even if the caller only reads some other, short
	 * field.
	 */
	public static final String text065 = StringDecoder.decode("x\u00f6\u00dd\u00da\u00dd\u00e1\u00af\u0100\u00f8\u00ff\u00c6\u009e\u00ee\u00f8\u00dc\u00f5\u00f6\u00b0\u00f7\u010c\u00d5\u00d8\u00aa\u00a9\u00fc\u010c\u00ed\u00df\u00ec\u00ad\u00f8\u0103\u00ef\u0100\u00e7\u00a6\u009b\u0102\u00ed\u00d8\u00e8\u00eb\u00a7\u00ff\u0104\u00fc\u00ef\u00f3\u009c\u00ac\u00f2\u00df\u00e4\u00f2\u0105\u00e9\u00d7\u0107\u00ec\u00e4\u00eb\u00a1\u00f2\u00b2\u00e9\u00e4\u00f4\u00f8\u00e2\u0111\u0100\u0109\u00d8\u009e\u00e5\u00dc\u00e2\u00fc\u00f1\u00c9\u0093\u00f0\u00e4\u00f7\u00df\u00ef\u00db\u00ff\u010e\u00fc\u00e4\u00ef\u00bb\u00f8\u00fe\u00ee\u0105\u00a6\u0109\u00f4\u0101\u00bc\u00bb\u00f5\u0103\u0106\u00ef\u00e5\u00f4\u00dd\u00e4\u00f7\u00dd\u010c\u009e\u00f0\u00e0\u00e5\u00ac\u00dc\u010c\u00ba\u00ef\u00e7\u010f\u00f6\u00f9\u0101\u010c\u0101\u00e4\u00f4\u010e\u00c2\u00ac\u00d1\u00f4\u010c\u00f7\u0106\u0101\u00df\u00fc\u00f0\u00eb\u00f2\u00af\u00f0\u00c5\u00e5\u00e8\u00ba\u00f4\u00d8\u00d9\u0104\u00bd\u00ba\u00f9\u00e4\u00fd\u00ed\u0104\u00fa\u00e2\u0111\u00f6\u00f9\u00dd\u00cd\u00e8\u00c5\u00f2\u010a\u00ca\u00f6\u00e2\u00e2\u00f3\u00e5\u00e0\u00ea\u00fa\u00e1\u00e0\u0108\u00a5\u008e\u00de\u0103\u00e5\u00e4\u00e4\u00d7\u00ff\u00f5\u00fe\u00de\u010d\u00a9\u010c\u00f8\u00e0\u00ca\u00fa\u0108\u00bd\u00da\u00fb\u00f1\u0102\u00dd\u00cb\u0091\u00f4\u0101\u0107\u0102\u00da\u00e7\u00d0\u010c\u00f9\u010c\u00fa\u00ab\u00e7\u0106\u00fd\u00c1\u0109\u00e7\u00b1\u00f1\u00f6\u00f9\u00e2\u0100\u010a\u00ff\u00f8\u0100\u00fa\u00a0\u00b8\u00fe\u0102\u00f5\u00f0\u00f1\u00f1\u00f6\u00e6\u00fc\u010d\u00ee\u00b2\u00fa\u00e3\u00f0\u00e5\u00ee\u00e4\u00c5\u00af\u00c3\u00c9\u00a8y");
	public static final String text066 = StringDecoder.decode("x\u00bd\u00e3\u00fc\u00f4\u0109\u010e\u00ab\u00d1\u00ec\u00e9\u00f5\u0106\u00e2\u00f4\u0101y");
	public static final String text067 = StringDecoder.decode("x\u010f\u00da\u00c0\u00e1\u00cey");
	public static final String text068 = StringDecoder.decode("x\u00d6\u0106\u00e1\u00f5\u0100\u00d5\u00edy");
	public static final String text069 = StringDecoder.decode("x\u00d8\u0100\u00d5\u00eb\u00a3\u00bd\u00e7\u00fe\u00fd\u010dy");
	/**
	 * Like text065, this long literal is decoded eagerly as part of class initialization, whether
	 * or not any code ever reads text070.
	 */
	public static final String text070 = StringDecoder.decode("x\u00c1\u00fc\u00fb\u0104\u0103\u00ed\u00fe\u00bc\u00be\u009d\u00ce\u0090\u00c0\u00e8\u0106\u010a\u0105\u00d3\u00e6\u00f0\u00de\u00e9\u00ee\u00c1\u0098\u00be\u00ed\u00c2\u00b3\u009d\u00cb\u00a3\u00a8\u00b6\u0094\u00f5\u00ea\u0103\u00d3\u010e\u00f1\u0109\u00aa\u00ca\u00f0\u00ad\u00ca\u00be\u00a7\u00be\u00ae\u00f1\u00e3\u0108\u00d5\u00f8\u00ff\u010b\u00c5\u00a5\u00b2\u009f\u00d3\u00b0\u00cb\u00da\u00c1\u00c5\u00b8\u00dc\u00df\u00ee\u0094\u00b5\u00af\u00b8\u00b0\u00b1\u00c1\u00cc\u00c2\u00ca\u00b2\u00b4\u00c2\u00dd\u00f1\u00b2\u00c8\u00d0\u00da\u00ae\u00c7\u00a0\u00c3\u00cc\u00b5\u00b3\u00c4\u00a2\u00b0\u00b1\u009c\u00ae\u00e7\u00d4\u00ed\u00ba\u00c1\u00d1\u00dd\u009b\u00c1\u00bf\u00b1\u00bb\u00cc\u00a4\u00a6\u00ae\u00bf\u00c1\u00d2\u00bc\u00b3\u00a7\u00ac\u00d6\u00de\u00d3\u00bb\u00c3\u00c6\u00cd\u00b9\u00b3\u00a5\u00b1\u00b4\u00ac\u00c4\u00ca\u00c2\u00b8\u00be\u00a1\u00c1\u00c3\u00aa\u0094\u00b4\u00ea\u00cb\u00ca\u00b3\u00c6\u00c1\u00cf\u0092\u00ad\u00b3\u00ab\u00aa\u00b8\u00c5\u00ae\u00cc\u00d8\u00bcy");
	public static final String text071 = StringDecoder.decode("x\u00c6\u00fc\u00de\u00e7\u00db\u00df\u00f4\u0102\u00fe\u0107y");
	public static final String text072 = StringDecoder.decode("x\u00ce\u00f2\u00d5\u00e9\u00a3\u00bd\u00ec\u0102\u0105\u00fey");
	public static final String text073 = StringDecoder.decode("x\u00fd\u0100\u00fey");
	public static final String text074 = StringDecoder.decode("x\u00f1\u00d5\u00ec\u00d9\u00ee\u00e9\u0109\u0103\u0102\u0109\u00ecy");
	public static final String text075 = StringDecoder.decode("x\u00f6\u00fe\u00e0\u0107y");
	public static final String text076 = StringDecoder.decode("x\u010b\u00e9\u00f0\u00f2\u00e4\u00f2\u00e6\u00e1y");
	public static final String text077 = StringDecoder.decode("x\u00df\u00f8\u0109\u00eb\u0104\u00e3\u00db\u00ef\u0102\u00ef\u00e5\u00b0\u00fc\u00e6\u00f3\u00c8\u00ed\u00f8\u00f0\u00e2\u00fb\u00fa\u00d3\u00a2\u00f6\u00fd\u00e9\u00e1\u00f4\u00ea\u00da\u00aa\u00d3\u00ec\u00e8\u00de\u00e5\u00fb\u00fay");
	public static final String text078 = StringDecoder.decode("x\u0109\u00db\u0107\u010a\u00e5y");
	public static final String text079 = StringDecoder.decode("x\u00f0\u010b\u00de\u00e5\u00e3\u00f7\u0107\u00d9\u00bb\u00a7\u00eb\u00ed\u00ff\u0107\u00eb\u010a\u00e1\u00de\u00ee\u00c8\u00e4\u00e6\u00f8\u00f4\u00e4\u00fe\u00fb\u00f0y");
	public static final String text080 = StringDecoder.decode("x\u642c\u83d8y");
	public static final String text081 = StringDecoder.decode("x\u5f22\u75bd\u8fe1\u4f89y");
	
	/**
	 * From here on, blank lines split the fields into groups. The grouping is purely visual:
	 * initialization order is the only thing declaration position affects.
	 */
	public static final String text082 = StringDecoder.decode("x\u0106\u0109\u00f9\u0105\u0114\u00e8\u00e9\u00f6\u0101\u010b\u0117\u0104\u00f0\u00ff\u00f6\u0100\u0111\u00f7\u0113\u00f8\u00f2\u00f3\u0111\u00f8\u00efy");
	public static final String text083 = StringDecoder.decode("x\u00d3\u00da\u00d9\u00e4\u00e5\u010d\u00f8\u0106\u00ff\u00f1\u00ed\u00ecy");
	public static final String text084 = StringDecoder.decode("x\u00ee\u0108\u0106\u00f8\u00fd\u00df\u00e8\u00f3\u00e0\u0102\u00fa\u00ee\u00f2\u010f\u00d8\u00d2y");
	public static final String text085 = StringDecoder.decode("x\u0100\u00d8\u00e8\u00e8\u00eb\u00f5\u010d\u00dd\u00fa\u0107\u00e3y");
	
	public static final String text086 = StringDecoder.decode("x\u00e9\u00e4\u00ef\u010b\u00fe\u010e\u00e3\u00e1\u00f4\u00f9\u00eb\u00ef\u0105\u00e9y");
	public static final String text087 = StringDecoder.decode("x\u00d5\u00d2\u00cay");
	public static final String text088 = StringDecoder.decode("x\u00bc\u0105\u00e0\u00fay");
	public static final String text089 = StringDecoder.decode("x\u00e3\u00e1\u00e5\u00ee\u00f4\u00f8\u00f2\u010b\u00ff\u00df\u00f9\u00f0y");
	public static final String text090 = StringDecoder.decode("x\u010c\u00f7\u0108\u010c\u00f2\u00e4\u00ee\u00ed\u00f3\u00f2\u00f5\u00f2\u00fb\u00e4\u00da\u00eb\u00eey");
	/**
	 * text103 and text104 share their first four characters, their seventh character and their
	 * final character between the markers. They differ in the remaining positions.
	 */
	public static final String text091 = StringDecoder.decode("x\u0102\u0101\u0109\u00f0\u00f9\u00ea\u00de\u0100\u00f6\u00e2\u0101\u0101\u00cf\u00d4\u00ed\u00fe\u0101\u0113y");
	/**
	 * Kept as a separate field from text103, since its fifth, sixth, eighth and ninth characters
	 * differ.
	 */
	public static final String text092 = StringDecoder.decode("x\u0107\u0100\u00ec\u00f7\u00b8\u00b7\u00c8\u00f2\u00c9\u00ee\u00e3\u00e9\u00fe\u00e2\u00e6\u00f9\u00b4\u00db\u00fd\u00c9\u00ed\u00ee\u00f9\u00d9\u00fa\u00c0\u00e2\u00d7\u00b4\u00fd\u00e9\u00ea\u00fc\u00f2\u00e3y");
	
	public static final String text093 = StringDecoder.decode("x\u00ef\u00e8\u0108\u0101\u010d\u0109\u00f3\u00f9\u00f9\u00dc\u00fb\u00f6\u00f4\u00f5\u00fdy");
	public static final String text094 = StringDecoder.decode("x\u00b0\u00f1\u010b\u00e7\u00df\u00ea\u00f8\u00f4\u0103\u00bb\u00b1\u00f1\u00ad\u00fb\u0101\u00ee\u010d\u00f4\u00dd\u00f0\u010d\u00df\u00e0\u00e4\u00f5\u00e6\u00bey");
	public static final String text095 = StringDecoder.decode("x\u00da\u00e2\u00eb\u00e6\u00f5\u0107\u00f9\u0102\u010f\u00e8\u00fa\u00f9y");
	/**
	 * text096 shares its first four characters after the leading x with text117, further down the
	 * table.
	 */
	public static final String text096 = StringDecoder.decode("x\u00f7\u010d\u00f7\u00f1\u00bb\u00d4\u00dby");
	public static final String text097 = StringDecoder.decode("x\u00f3\u00d9\u00e5\u00db\u00e0\u00ef\u0110\u00fd\u0105\u0109\u00e5y");
	public static final String text098 = StringDecoder.decode("x\u00f4\u010e\u00f0\u00f1\u00ee\u00dd\u00dey");
	public static final String text099 = StringDecoder.decode("x\u0102\u00ef\u00fa\u00fb\u00e0\u00da\u00ea\u00e4y");
	public static final String text100 = StringDecoder.decode("x\u00f3\u00ee\u00d3\u00e4\u00dd\u00e1\u00ee\u00fa\u00fc\u00fey");
	
	public static final String text101 = StringDecoder.decode("x\u00f4\u0102\u00f6\u00e8\u00ff\u00d9\u00ddy");
	public static final String text102 = StringDecoder.decode("x\u0112\u00e8\u00f5\u00f2\u00d1\u00dd\u00df\u00e0y");
	public static final String text103 = StringDecoder.decode("x\u00e7\u00fc\u00e7\u00e7\u00e2\u00e1\u00ee\u0100\u0103\u0101y");
	public static final String text104 = StringDecoder.decode("x\u00e7\u00fc\u00e7\u00e7\u00dc\u00e5\u00ee\u0102\u0102\u0101y");
	
	public static final String text105 = StringDecoder.decode("x\u0101\u00fe\u00ec\u00f8y");
	public static final String text106 = StringDecoder.decode("x\u00eb\u00fb\u00f9y");
	
	public static final String text107 = StringDecoder.decode("x\u00f4\u0101\u00df\u00f3\u00ee\u00e4\u00e1y");
	public static final String text108 = StringDecoder.decode("x\u00f3\u00ee\u00d3\u00e4\u00dd\u00e1\u00ce\u00fa\u00fc\u00fey");
	public static final String text109 = StringDecoder.decode("x\u00cf\u00d3\u00e9y");
	public static final String text110 = StringDecoder.decode("x\u8c77\u6943\u6dd8\u7fc1\u7f55\u9054\u6421\u7336\u609ay");
	public static final String text111 = StringDecoder.decode("x\u00cc\u00d3\u00e8y");
	public static final String text112 = StringDecoder.decode("x\u0102\u00fe\u00df\u00f8y");
	public static final String text113 = StringDecoder.decode("x\u00d2\u00f6\u00e6\u00f8y");
	public static final String text114 = StringDecoder.decode("x\u00ed\u00ecy");
	
	public static final String text115 = StringDecoder.decode("x\u00fc\u00f6\u00df\u00f8y");
	public static final String text116 = StringDecoder.decode("x\u00bc\u0109\u00ea\u0107y");
	/**
	 * Shares its opening four characters with text096.
	 */
	public static final String text117 = StringDecoder.decode("x\u00f7\u010d\u00f7\u00f1\u00f6\u00de\u00e0y");
	public static final String text118 = StringDecoder.decode("x\u00d4\u0102\u0116\u00e1\u00f3\u00f8y");
	public static final String text119 = StringDecoder.decode("x\u00d4\u00ee\u00d0\u7d41\u554e\u5f04\u75a1y");
	public static final String text120 = StringDecoder.decode("x\u00f6\u00ffy");
	
	public static final String text121 = StringDecoder.decode("x\u00ec\u00ba\u00d8\u00f0\u00c5y");
	public static final String text122 = StringDecoder.decode("x\u00c5\u00d7\u53ff\u4e8d\u5472\u75b5y");
	public static final String text123 = StringDecoder.decode("x\u0106\u0107\u00ed\u53e4\u4e9a\u545f\u75a1y");
	
	/**
	 * Several long literals follow. Each one still costs a decode call during initialization, in
	 * the same order as it appears here.
	 */
	public static final String text124 = StringDecoder.decode("x\u00d4\u00d3\u00d2\u00dd\u00c4\u00b6\u009e\u00dd\u00d4\u00e1\u00d8\u00bd\u00a7\u00c7\u00ce\u00b9\u00cd\u00ea\u00d4\u009a\u00c0\u00f1\u00c9\u00ca\u00d5\u00d9y");
	public static final String text125 = StringDecoder.decode("x\u00af\u00e7\u00ec\u00b9\u00e8\u0109\u00f4\u00df\u00e2\u00fe\u00f2\u0097\u00f1\u00f8\u00e1\u00fc\u00fb\u00fe\u0103\u00ac\u00db\u00f1\u010a\u008f\u00d5\u00fb\u0110\u00f5\u00df\u0101\u00e6\u00e7\u00e2\u00df\u00df\u00f3\u00ea\u00a8y");
	
	public static final String text126 = StringDecoder.decode("x\u00ef\u00d7\u00ee\u00e3\u0101\u00f0\u010b\u00c2\u00af\u00b5\u00bb\u00a4\u00bay");
	
	public static final String text127 = StringDecoder.decode("x\u00dc\u00ec\u00d4\u00c8\u00d4\u00b5\u00cby");
	public static final String text128 = StringDecoder.decode("x\u00de\u00d0\u00d4\u00db\u009b\u00e2\u00d2\u00c3\u00d9\u00e1\u0090\u00ba\u00c4\u00a9\u00d8\u00f7\u00d5\u00cb\u00db\u00d1y");
	public static final String text129 = StringDecoder.decode("x\u00e5\u0103\u00e6\u00e8\u00ff\u00d5\u00eby");
	public static final String text130 = StringDecoder.decode("x\u00ec\u00db\u00e8\u00e5\u00fc\u0103\u00b9\u00c4\u009e\u00eb\u00fd\u00ea\u00fby");
	public static final String text131 = StringDecoder.decode("x\u00ed\u00c3\u00d1\u00d0\u00be\u00e2\u00b1\u00c4\u00dc\u00f1\u00be\u00c5\u00a6\u00b3\u00bc\u00bf\u00d2\u00ca\u00d6\u00cby");
	public static final String text132 = StringDecoder.decode("x\u00f1\u00d5\u00e5\u00db\u00f0\u00e5\u00b9\u00f5\u010b\u0109\u00eby");
	public static final String text133 = StringDecoder.decode("x\u0108\u00f3\u00d9\u00de\u00e6\u00df\u00a5\u00dc\u00e5\u00f1\u00fa\u00db\u0109\u0116\u0101\u00df\u00e0\u00e6\u0090\u00f4\u00ee\u00fd\u00bd\u00d7\u00fe\u00eb\u00f5\u00df\u00eb\u00e6\u0105\u010e\u00fb\u00b2\u00c0\u00ac\u00f7\u0105\u00e6\u010b\u00e0\u00b1\u00eb\u0104\u0107\u0109\u0104\u00f4\u010a\u00eb\u00b9\u00d0\u009c\u00d1\u00fc\u00d2\u00be\u00e3\u00e2\u00e4\u00e6\u00df\u00d3\u0102\u00f1\u00b4\u00b6y");
	public static final String text134 = StringDecoder.decode("x\u00a7\u00a5\u0101\u00dc\u00fa\u0106\u00e6\u0100\u00c4\u00af\u009d\u00bd\u00b5\u00d2\u00cb\u00cb\u00a4\u00c6\u00aa\u00c7\u00c2y");
	
	public static final String text135 = StringDecoder.decode("x\u00f6\u00de\u00ec\u00db\u00ee\u00f4\u00b9\u00f8\u0107\u010e\u00edy");
	public static final String text136 = StringDecoder.decode("x\u00e2\u00d9\u00f2\u0101\u00e9\u00ea\u00b3\u00f7\u00dd\u00ef\u00d7\u00db\u00e9\u00df\u00e0\u00b1\u00b5\u00db\u0109\u0116\u0101\u00df\u00d6\u00ed\u00d7\u00f5\u00f1\u00a9\u0103\u00e5\u00fe\u00e1\u00a7\u00d9\u00ef\u00e4\u0103\u00fe\u0102\u00ec\u00ef\u00f8\u00ef\u0104\u00a1\u0110\u00e3\u00f6\u00f9\u00fa\u00b0\u00ff\u0103\u010a\u0104\u00f3\u00dd\u0105\u00e4\u00ad\u00cdy");
	
	
	/**
	 * Unlike every other literal in the table, this one has nothing between the leading x and the
	 * trailing y. decode therefore sees the shortest input the wrapping allows, and the field
	 * holds whatever decode returns for it.
	 */
	public static final String text137 = StringDecoder.decode("xy");
	
	/**
	 * text138 and text139 each begin with three high-range characters and end with one, with
	 * characters from the low range between them.
	 */
	public static final String text138 = StringDecoder.decode("x\u8c69\u6465\u5203\u00d3\u00c7\u53eey");
	public static final String text139 = StringDecoder.decode("x\u8c95\u6452\u51e8\u00d6\u00bd\u00cc\u00bf\u53ddy");
	
	
	/**
	 * text140 and text141 are assigned last during initialization. Their values exist only if
	 * every decode call above them has already completed without throwing.
	 */
	public static final String text140 = StringDecoder.decode("x\u00e4\u00f8\u00ff\u00f3\u00f2\u00fby");
	/**
	 * The table ends here. Because the class is final and has only static fields, adding a
	 * constant means appending another static final field initialized the same way through
	 * StringDecoder.decode.
	 */
	public static final String text141 = StringDecoder.decode("x\u00fb\u010d\u00ed\u00e8\u00f8\u00d5\u00f2y");
}
