package com.erp.core;

import com.erp.bitmap.StringDecoder;

/**
 * Each field holds the result of StringDecoder.decode on a literal, so the values are computed
 * when the class is initialized rather than fixed at compile time. Because of that, these fields
 * are not compile-time constants: callers read them at run time instead of inlining them, and they
 * cannot be used as switch case labels or annotation values. The class is final and declares no
 * constructor, so the compiler adds a public no-argument constructor; it is used only as a holder
 * of static fields.
 */
public final class StringConstants {

    /**
     * All fields are initialized in declaration order during class initialization. If decode
     * throws for any literal, the first access to any field fails with
     * ExceptionInInitializerError, and later accesses fail with NoClassDefFoundError. Every
     * literal in this class begins with 'x' and ends with 'y' around its payload, and a new entry
     * should follow the same shape.
     */
    public static final String TEXT_001 = StringDecoder.decode("x\u0106\u00ea\u00eb\u00f4\u00ca\u00b5\u00ad\u010f\u00b2\u0108\u00e7\u00dd\u00ec\u00e0\u00e0\u00f9\u00bb\u00d9\u00f8\u00cb\u00e3\u00d3\u00f5\u00e6\u0101\u00b0\u00f7\u00f6\u00f7\u00fd\u00ad\u00d2\u00e3\u00e3\u0100\u00ea\u00e0y");
    public static final String TEXT_002 = StringDecoder.decode("x\u00f8\u00fa\u00f2\u010f\u00be\u00c9\u00ad\u00d0\u00eb\u00eb\u00da\u00ef\u00bb\u00e4\u00f3\u010a\u00e7\u00d1\u00f7\u00f5\u00c1\u00e4\u00f7\u00c3\u00f7\u00fd\u00ec\u00da\u00ee\u009e\u0109\u00de\u00d3\u00f6\u00b1\u00f5\u00dd\u00fd\u0103\u0103\u00dcy");
    public static final String TEXT_003 = StringDecoder.decode("x\u00cd\u00fc\u00f9\u00e2\u00fb\u0101\u00fd\u00e1\u00fe\u00ee\u0101\u00d4\u0104\u00e8\u0104y");
    public static final String TEXT_004 = StringDecoder.decode("x\u00bb\u00fc\u00fa\u0106\u00f7\u00fd\u00ed\u00f9\u00f7\u00f4\u00e3\u00f3y");
    public static final String TEXT_005 = StringDecoder.decode("x\u010d\u00f9\u00f5\u0109\u00eb\u00f9\u00ef\u00fd\u00d9\u00e2\u0101\u00fe\u0107\u00f9y");
    public static final String TEXT_006 = StringDecoder.decode("x\u00cb\u0104\u00dd\u00f9\u00ef\u0102\u00e8\u00f0\u00f4\u0102\u00f2\u0104\u00ea\u00f6\u00e1\u00eay");
    public static final String TEXT_007 = StringDecoder.decode("x\u00cb\u0104\u00dd\u00fe\u00ef\u0100\u00ea\u00f4\u0100\u0111\u00f2\u0104\u00ea\u00f6\u00e1\u00eay");
    public static final String TEXT_008 = StringDecoder.decode("x\u00cb\u0105\u00f3\u0104\u00ff\u00ef\u0101\u00ef\u0102\u00e9\u00ee\u0100\u0111y");
    public static final String TEXT_009 = StringDecoder.decode("x\u00c5\u00f4\u00ee\u00e9\u00fe\u00f4\u0104\u00ff\u00f9\u00d7\u00f7\u00e7\u00d8\u00ea\u00da\u00e7\u00fd\u00f4\u0104y");
    public static final String TEXT_010 = StringDecoder.decode("x\u00e6\u0101\u0112\u0102\u00fe\u0109\u00df\u00f0\u00b9\u00c8\u00df\u00bey");
    public static final String TEXT_011 = StringDecoder.decode("x\u00c2\u00d5\u00e6\u00f5\u00ed\u00e6\u00ec\u00df\u00a6\u00ef\u00f0\u0112\u00d7\u00a6\u00e7\u00ff\u00ea\u00e3\u00ce\u00d1\u00e3\u00c2\u009d\u00cb\u00bf\u00c5y");
    /**
     * A three-character payload; several other entries, such as TEXT_032, TEXT_052 and TEXT_192,
     * have the same length and differ only in their first character.
     */
    public static final String TEXT_012 = StringDecoder.decode("x\u00f9\u00fc\u00ffy");
    public static final String TEXT_013 = StringDecoder.decode("x\u00b3\u00ac\u00a9\u00be\u00c3\u00d3\u00ac\u00ae\u00bc\u00c9\u00e7\u00e0\u0102\u00e8\u00ff\u00e4\u009f\u00b8\u00b0\u00a4\u00b5\u00c2\u00ac\u00c1\u00d4\u00bb\u00d0\u00ea\u00e0\u00f7\u00e6\u00efy");
    public static final String TEXT_014 = StringDecoder.decode("x\u00f8\u00f3\u0107\u00fd\u00f6\u00f9\u00f1\u00f1\u00fc\u0105\u00da\u0101y");
    public static final String TEXT_015 = StringDecoder.decode("x\u00db\u00f1\u00f9\u0109\u0103\u00f4y");
    public static final String TEXT_016 = StringDecoder.decode("x\u00f0\u00ec\u00f6\u010a\u010b\u0100\u0106\u00ed\u00ed\u00ee\u0102y");
    public static final String TEXT_017 = StringDecoder.decode("x\u00e5\u00d0\u00d4\u00d3\u00e6y");
    public static final String TEXT_018 = StringDecoder.decode("x\u00b5\u00e6\u00f3\u010f\u00f5\u00c1\u00fe\u00df\u0100\u00eb\u00bey");
    /**
     * TEXT_019 and TEXT_020 differ only in their second payload character, so a change made to one
     * of them usually needs the same change in the other.
     */
    public static final String TEXT_019 = StringDecoder.decode("x\u00b2\u010f\u00fc\u00ed\u00b0\u00f6\u00fc\u0108y");
    public static final String TEXT_020 = StringDecoder.decode("x\u00b2\u0109\u00fe\u00ed\u00b0\u00f6\u00fc\u0108y");
    public static final String TEXT_021 = StringDecoder.decode("x\u00cc\u009f\u00ec\u00e5\u0113y");
    public static final String TEXT_022 = StringDecoder.decode("x\u00cd\u009f\u00ec\u00e5\u0113y");
    public static final String TEXT_023 = StringDecoder.decode("x\u00ce\u009f\u00ec\u00e5\u0113y");
    public static final String TEXT_024 = StringDecoder.decode("x\u00cf\u009f\u00ec\u00e5\u0113y");
    public static final String TEXT_025 = StringDecoder.decode("x\u00d0\u009f\u00ec\u00e5\u0113y");
    public static final String TEXT_026 = StringDecoder.decode("x\u00d1\u009f\u00ec\u00e5\u0113y");
    public static final String TEXT_027 = StringDecoder.decode("x\u00d2\u009f\u00ec\u00e5\u0113y");
    public static final String TEXT_028 = StringDecoder.decode("x\u00a2\u00b9\u00b2\u0103\u00ef\u00fay");
    public static final String TEXT_029 = StringDecoder.decode("x\u0108\u00b6\u00c5y");
    public static final String TEXT_030 = StringDecoder.decode("x\u00fd\u00c8\u00da\u00ecy");
    public static final String TEXT_031 = StringDecoder.decode("x\u00f1\u00ee\u00e3\u0100\u0109\u00f9\u00fe\u00c7\u00e7\u00f0y");
    public static final String TEXT_032 = StringDecoder.decode("x\u00eb\u00fc\u00ffy");
    public static final String TEXT_033 = StringDecoder.decode("x\u0101\u0105\u0107y");
    public static final String TEXT_034 = StringDecoder.decode("x\u00f9\u0104\u00dd\u00edy");
    public static final String TEXT_035 = StringDecoder.decode("x\u0106\u0104\u00eb\u00edy");
    public static final String TEXT_036 = StringDecoder.decode("x\u0102\u00f5\u00f6\u00f3\u0107\u00f3\u0105\u0103\u00f8\u00f1y");
    public static final String TEXT_037 = StringDecoder.decode("x\u010e\u00e5\u00e9\u00f8\u0104y");
    public static final String TEXT_038 = StringDecoder.decode("x\u00f0\u00f7\u010f\u010b\u0101\u010c\u00e9\u00eb\u00f3\u00fd\u00db\u00fey");
    public static final String TEXT_039 = StringDecoder.decode("x\u0105\u00f7\u00f2\u00e7\u00f1\u0109\u00f5\u00ff\u00ffy");
    public static final String TEXT_040 = StringDecoder.decode("x\u00f6\u010a\u010b\u0100\u0106\u00ed\u00ed\u00ee\u00ee\u00e2\u00fe\u00f1\u0102y");
    /**
     * TEXT_048 and TEXT_049 share a long common prefix and differ in only a few later characters;
     * keep that shared part identical when editing either one.
     */
    public static final String TEXT_041 = StringDecoder.decode("x\u00f8\u00ef\u00d2\u00efy");
    public static final String TEXT_042 = StringDecoder.decode("x\u0111\u00f3\u00f7\u00f7\u00f7\u010e\u0108\u00db\u00fey");
    public static final String TEXT_043 = StringDecoder.decode("x\u00da\u00fb\u00d0\u010e\u00f1\u00f1y");
    public static final String TEXT_044 = StringDecoder.decode("x\u00f7\u0107\u00ef\u00f8\u00e7\u00f6\u0104\u00f8y");
    public static final String TEXT_045 = StringDecoder.decode("x\u00f7\u0107\u00fd\u00f8\u00f6\u00f5\u0110\u0108y");
    public static final String TEXT_046 = StringDecoder.decode("x\u00f8\u00e7\u0103\u0110\u00f9\u0105\u010e\u00cb\u00fb\u00ee\u00f4y");
    public static final String TEXT_047 = StringDecoder.decode("x\u00c9\u00e8\u00e0\u00fa\u00e7\u00f4\u00ffy");
    public static final String TEXT_048 = StringDecoder.decode("x\u00dd\u0103\u00d6\u0101\u0101\u0106\u0101\u00fb\u00b9\u00fd\u00e0\u00e9\u00f7\u00c8\u00dc\u00fe\u0102\u00ff\u00dd\u00dcy");
    public static final String TEXT_049 = StringDecoder.decode("x\u00dd\u0103\u00d6\u0101\u0101\u0106\u0101\u00fb\u00b9\u00fd\u00e0\u00e9\u00f7\u00ce\u00dc\u00fd\u0105\u0107\u00d9\u00dcy");
    public static final String TEXT_050 = StringDecoder.decode("x\u00f4\u00e7\u010a\u010f\u00e6\u00f7\u010b\u00f3\u00f1\u00fd\u0103y");
    public static final String TEXT_051 = StringDecoder.decode("x\u00e5\u0103\u0101\u00d9\u00f6\u00f3\u010f\u00f9y");
    public static final String TEXT_052 = StringDecoder.decode("x\u00ee\u00fc\u0102y");
    public static final String TEXT_053 = StringDecoder.decode("x\u00e5\u010f\u00fe\u00e5\u00e6\u00f3\u010f\u00f9y");
    public static final String TEXT_054 = StringDecoder.decode("x\u0106\u00ef\u00f3\u00e7\u00f1\u00ff\u00f5\u0106\u00ffy");
    public static final String TEXT_055 = StringDecoder.decode("x\u00df\u00d0y");
    public static final String TEXT_056 = StringDecoder.decode("x\u00ff\u00e5\u0101\u00f4\u0104y");
    public static final String TEXT_057 = StringDecoder.decode("x\u0101\u00ee\u00f1\u0109\u010e\u0104\u0104\u0103\u00f2\u00f1y");
    public static final String TEXT_058 = StringDecoder.decode("x\u00fa\u00ef\u00f5\u0106\u00fa\u0107\u0106\u0113\u00ea\u00f1y");
    public static final String TEXT_059 = StringDecoder.decode("x\u00e5\u010f\u00fe\u00e5\u00f6\u010b\u010b\u00f9y");
    public static final String TEXT_060 = StringDecoder.decode("x\u00e5\u00e9\u00e6\u010f\u00f7\u00e9y");
    public static final String TEXT_061 = StringDecoder.decode("x\u00f3\u0107\u0100\u00f1\u00fb\u00ee\u00fc\u00e9\u00f2\u00e4\u0104\u00fb\u0111y");
    public static final String TEXT_062 = StringDecoder.decode("x\u00fc\u0100\u00fe\u00f9\u00e5\u00ed\u00f7\u00f4\u00d4\u00f2\u00fc\u0112\u0101\u0108y");
    public static final String TEXT_063 = StringDecoder.decode("x\u0105\u0102\u00ed\u0103\u00e9\u00fb\u00e4\u00f2\u00f8\u00fc\u0107\u0103\u00df\u00f8\u00e7\u00dcy");
    public static final String TEXT_064 = StringDecoder.decode("x\u0102\u00f3\u0107\u00ac\u00d0\u00f5\u00e2\u00e3\u00f0\u00f6\u00da\u00b8\u0108\u00e3\u00e4\u00f6\u00e0\u00fb\u00e6\u00fb\u00c2\u00f7\u00fc\u00f3\u00da\u00ef\u00dd\u00c5\u00c4\u00c0\u00e5\u00d7\u00d5\u00c6\u00d5\u00f9\u00e7\u00b6\u00d3\u00c0\u00d3\u00d3\u00c7\u00d0y");
    public static final String TEXT_065 = StringDecoder.decode("x\u00f0\u010c\u00da\u00e9\u00f3\u00f9\u00ea\u00ac\u010d\u00e9\u010e\u00ac\u00d2\u00f6\u00ec\u00df\u00af\u00d0\u00c5\u00d8\u00ea\u00c7\u00b2\u00dc\u00c6\u00e9\u00ca\u00dd\u00ed\u00f5\u00dc\u00c7\u00b2\u00ce\u00b6\u00dcy");
    public static final String TEXT_066 = StringDecoder.decode("x\u00db\u0100\u00e8\u00a5\u00e4\u00e9\u00db\u00fd\u00fe\u0107\u00da\u00a5\u00f4\u00f1\u00e9\u00e9\u0100\u00eb\u00ff\u00e7\u00dd\u00fa\u00f2\u00d2\u00ed\u00f9\u00db\u00fcy");
    public static final String TEXT_067 = StringDecoder.decode("x\u00b5\u00d8\u00be\u00b6\u00b2\u00c2\u00cb\u00c4y");
    public static final String TEXT_068 = StringDecoder.decode("x\u0107\u00f0y");
    public static final String TEXT_069 = StringDecoder.decode("x\u00f5\u010a\u00d5\u0101y");
    public static final String TEXT_070 = StringDecoder.decode("x\u00df\u00f7\u00f8\u0108\u00f4\u00ffy");
    public static final String TEXT_071 = StringDecoder.decode("x\u00dd\u00e9\u00fd\u010e\u0103\u00fay");
    public static final String TEXT_072 = StringDecoder.decode("x\u0107\u0104\u00de\u00edy");
    public static final String TEXT_073 = StringDecoder.decode("x\u00f7\u00fc\u00e5\u00edy");
    public static final String TEXT_074 = StringDecoder.decode("x\u00fd\u00f2\u010a\u00fc\u00f5\u00f9\u0100y");
    public static final String TEXT_075 = StringDecoder.decode("x\u010a\u0104\u00d7\u00f1y");
    public static final String TEXT_076 = StringDecoder.decode("x\u0107\u0114\u00e1\u00edy");
    public static final String TEXT_077 = StringDecoder.decode("x\u00f8\u00e5\u0102\u00f9\u00e7\u00e9\u00f7y");
    public static final String TEXT_078 = StringDecoder.decode("x\u0103\u0103\u00f6\u00ee\u00fb\u00fe\u00f5\u0106\u00ffy");
    public static final String TEXT_079 = StringDecoder.decode("x\u00f5\u00e9\u0112\u0101\u00e7\u00e9\u00f7y");
    public static final String TEXT_080 = StringDecoder.decode("x\u00fc\u00fe\u00e0\u00f6y");
    public static final String TEXT_081 = StringDecoder.decode("x\u00ea\u0108\u00fa\u00eb\u00d2\u00f3\u010f\u00fcy");
    public static final String TEXT_082 = StringDecoder.decode("x\u00ea\u0108\u00fa\u00eb\u00f0\u00f3\u0108\u00f9y");
    /**
     * TEXT_091 and TEXT_093 share their first seven payload characters, and TEXT_090, TEXT_092 and
     * TEXT_094 share their last three; edits to one entry in this group should be checked against
     * the others.
     */
    public static final String TEXT_083 = StringDecoder.decode("x\u0100\u00f4\u0102y");
    public static final String TEXT_084 = StringDecoder.decode("x\u0102\u00eb\u00fa\u0106\u00ca\u0104\u00fe\u00fb\u00e7\u00fay");
    public static final String TEXT_085 = StringDecoder.decode("x\u00e1\u0101\u00fc\u00e7\u00f8\u00ef\u00af\u00c8\u00fe\u00f9\u0112\u0107\u00fd\u00e7\u00ffy");
    public static final String TEXT_086 = StringDecoder.decode("x\u00c1\u00fc\u00e1\u00f3y");
    public static final String TEXT_087 = StringDecoder.decode("x\u00c1\u010f\u00de\u00f8y");
    public static final String TEXT_088 = StringDecoder.decode("x\u0110\u0103y");
    public static final String TEXT_089 = StringDecoder.decode("x\u0102\u00f6\u00f3\u00f1\u00f6\u00bb\u00cb\u00c9\u00d1y");
    public static final String TEXT_090 = StringDecoder.decode("x\u00fe\u00de\u00ff\u00e5\u010fy");
    public static final String TEXT_091 = StringDecoder.decode("x\u00bf\u00b6\u00b0\u00c2\u00c9\u00c4\u00c0\u00cb\u00b5\u00bey");
    public static final String TEXT_092 = StringDecoder.decode("x\u00fe\u00e5\u00ff\u00e5\u010fy");
    public static final String TEXT_093 = StringDecoder.decode("x\u00bf\u00b6\u00b0\u00c2\u00c9\u00c4\u00c0\u00cc\u00ae\u00bcy");
    public static final String TEXT_094 = StringDecoder.decode("x\u00ce\u00d8\u00ff\u00e5\u010fy");
    public static final String TEXT_095 = StringDecoder.decode("x\u00e6\u00f6\u00ed\u0116\u00ef\u00f6y");
    public static final String TEXT_096 = StringDecoder.decode("x\u00f1\u00fa\u00f9\u00f3\u010b\u00ce\u00f5\u00fe\u00eb\u00edy");
    public static final String TEXT_097 = StringDecoder.decode("x\u00f0\u010e\u00f1\u00e7\u00f6\u00fb\u010a\u0102y");
    public static final String TEXT_098 = StringDecoder.decode("x\u010b\u00fd\u00f4\u00e9\u00fb\u010f\u0109\u00f6\u00ffy");
    public static final String TEXT_099 = StringDecoder.decode("x\u00f0\u0100\u0102\u00ef\u00f6\u0107\u00ff\u00f9y");
    public static final String TEXT_100 = StringDecoder.decode("x\u00e9\u00e8\u0103\u0100\u00eb\u00f5\u0105y");
    public static final String TEXT_101 = StringDecoder.decode("x\u00ba\u00c1\u00c9y");
    public static final String TEXT_102 = StringDecoder.decode("x\u0107\u010d\u00e6\u00edy");
    public static final String TEXT_103 = StringDecoder.decode("x\u00cc\u00dey");
    public static final String TEXT_104 = StringDecoder.decode("x\u0110\u00e5\u00ee\u00b1\u00d7y");
    public static final String TEXT_105 = StringDecoder.decode("x\u00e8\u00f7\u00c6y");
    public static final String TEXT_106 = StringDecoder.decode("x\u0096\u00b0\u00e0\u0103\u00b8\u00afy");
    public static final String TEXT_107 = StringDecoder.decode("x\u00f7\u0113\u00ef\u00fa\u00e7\u00b3\u00d8\u00d3y");
    public static final String TEXT_108 = StringDecoder.decode("x\u00ff\u0101\u00e1\u00af\u00ca\u00bd\u00d2\u00b4\u00d9\u00ff\u00df\u0097\u00e9\u00e4\u00e3\u00f0\u00af\u00db\u0096\u00b6y");
    public static final String TEXT_109 = StringDecoder.decode("x\u00ea\u00e7\u00fe\u0100\u0108\u00f7\u00ba\u00e4\u00fe\u00f9\u00fcy");
    public static final String TEXT_110 = StringDecoder.decode("x\u00e5\u0104\u0100\u00f5\u0106\u00ff\u009e\u0100\u00eb\u00f1\u00e1\u00f4y");
    public static final String TEXT_111 = StringDecoder.decode("x\u00ce\u00e1\u00c4\u00df\u00ad\u00f1\u00d4\u00d6\u00c4\u00d6\u009b\u00c0\u00c9\u009b\u00bc\u00e3\u00d8\u00f1\u00ca\u00cay");
    public static final String TEXT_112 = StringDecoder.decode("x\u00d1\u00d2\u00f3\u00d3\u00cd\u00c7\u00e4y");
    public static final String TEXT_113 = StringDecoder.decode("x\u00d6\u00d4\u00db\u00e8\u00d5\u00e4\u00f3\u009e\u00d7\u00cf\u00e8y");
    public static final String TEXT_114 = StringDecoder.decode("x\u00e7\u00e0\u00c9\u00dcy");
    public static final String TEXT_115 = StringDecoder.decode("x\u00fc\u00e9\u0112\u0102\u00c7\u00eb\u00f6y");
    public static final String TEXT_116 = StringDecoder.decode("x\u00fd\u00ea\u00fc\u00e9\u0112y");
    public static final String TEXT_117 = StringDecoder.decode("x\u00ed\u00d2\u00f6\u00eb\u0104y");
    public static final String TEXT_118 = StringDecoder.decode("x\u00d3\u00fe\u00f7\u00f7\u010a\u00f2\u00b9\u00dc\u00f0\u00e3\u00f6\u00f2\u0110y");
    public static final String TEXT_119 = StringDecoder.decode("x\u00d5\u010a\u0102\u0106\u00ff\u00ec\u0100\u00b7\u00e1\u00d6\u00fd\u00f4\u0102y");
    public static final String TEXT_120 = StringDecoder.decode("x\u00b2\u00eb\u00e7\u0104\u00fe\u00fay");
    /**
     * This is the longest literal in the class. A change to any character inside the x...y markers
     * changes the decoded value.
     */
    public static final String TEXT_121 = StringDecoder.decode("x\u00ef\u00ef\u00f3\u0102\u00f9\u00c1\u0101\u00e7\u00f2\u00b6\u00af\u00de\u00fc\u00ee\u0104\u00f8\u00c3\u00e2\u0101\u00e0\u00de\u00af\u009b\u00e0\u00f8\u00f0\u0105\u00db\u00a6\u00f4\u00fa\u00f6\u00e3\u0106\u00b0\u00ba\u00e7\u00dc\u00e8\u00e5\u00d6\u00b0\u00fd\u00e0\u00fa\u0101\u00e9\u009b\u00a8\u00de\u0103\u00f1\u00f5\u00fd\u00f9\u00fa\u00f3\u00da\u00ef\u00dd\u00c6\u00f3\u009f\u0105\u00eb\u0103\u00dd\u00f4\u0111\u00f5\u00e4\u00e9\u009b\u00e5\u00fc\u00d3\u00ef\u00e4\u00b1\u009b\u00da\u00fd\u010f\u0107\u00ec\u00f8\u00ea\u00f3\u00ef\u010c\u00ea\u00c7\u010b\u00f3\u00e2\u010a\u009c\u010e\u00f3\u00fe\u00a8\u00bf\u00d0\u00e7\u00ec\u00ea\u00fd\u00dd\u00d9\u0101\u00fb\u0108\u0104\u00b9\u0103\u0103\u00e3\u00a1\u0108\u00f7\u00ab\u00ed\u010c\u00ec\u00d3\u00e8\u00d7\u0110\u00de\u00f2\u00e0\u0101\u00c1\u00a2\u00f2\u00fc\u0108\u00f3\u00ee\u00ee\u00f0\u00f3\u00fe\u00e0\u00e8\u00c6\u0106\u00ae\u00ec\u00ee\u00a6\u00ec\u00f0\u00fb\u00df\u00a5\u00ba\u00d4\u00e6\u00f6\u0104\u00eb\u00d2\u00df\u00f4\u00ec\u00f4\u00dd\u00bd\u00ec\u00c4\u0101\u00f7\u00ca\u00d2\u00f2\u00fe\u00fe\u00ef\u0100\u00eb\u010c\u00ec\u00ef\u0108\u00bf\u00ab\u00e5\u00ef\u00f0\u00e2\u00ea\u00e7\u00ea\u00e9\u00f2\u00f7\u00ee\u00bf\u00eb\u010a\u00f0\u00a1\u00f2\u00fb\u00be\u00f0\u00ed\u00e6\u00fe\u0109\u00b7\u0093\u00f7\u010c\u00ee\u00f3\u00fd\u0100\u00e9\u00e7\u00f6\u00fc\u00ff\u00a2\u00f1\u00e9\u00eb\u00a9\u010c\u0110\u00a4\u0103\u0102\u0116\u0101\u00e6\u0108\u00eb\u00e1\u00dd\u010d\u00af\u009b\u00d3\u00e5\u0106\u010a\u00f5\u00f6\u00fc\u00e5\u00f1\u00f3\u010d\u00bd\u00f3\u00f5\u0109\u010a\u0106\u00f6\u00c6\u009e\u00b6\u00b9\u00b9y");
    public static final String TEXT_122 = StringDecoder.decode("x\u00d5\u00f5\u00fd\u00e3\u00fc\u00fe\u00bc\u00c1\u00f0\u00fb\u0104\u0108\u00f5\u00df\u00f6y");
    public static final String TEXT_123 = StringDecoder.decode("x\u0115\u00d9\u00b5\u00c7\u00edy");
    public static final String TEXT_124 = StringDecoder.decode("x\u00cb\u00ec\u0100\u0100\u00f9\u00e7\u0106y");
    public static final String TEXT_125 = StringDecoder.decode("x\u00e3\u00f9\u00e7\u0104\u00c8\u00d5\u00f9\u00ff\u00ec\u0100y");
    /**
     * Along with TEXT_121, this is one of the longer literals, and it draws on a wider range of
     * code points than most entries.
     */
    public static final String TEXT_126 = StringDecoder.decode("x\u00c3\u00f5\u0112\u00eb\u00db\u00ea\u00e1\u00b2\u00b9\u009d\u00be\u0094\u00bf\u00f7\u00f3\u010a\u00e1\u00e3\u0102\u00fb\u00e8\u0109\u00ef\u00d3\u00a3\u00cd\u00ed\u00dc\u00d0\u00a4\u00b7\u00ae\u00a6\u00bc\u00a4\u00e0\u00de\u00f7\u00ec\u00ef\u0107\u00e8\u00bc\u00da\u00c7\u00a5\u00bd\u00bf\u00bd\u00b0\u00a3\u00ed\u010f\u00f4\u00d7\u00fb\u010a\u00f2\u00b6\u00c8\u00cb\u00b8\u00ae\u00ad\u00bb\u00df\u00b8\u00cf\u009b\u00ca\u00c7\u00f1\u00bd\u00a8\u00c1\u00c4\u00cd\u00d0\u00a7\u00ca\u00ae\u00b3\u008f\u00c7\u00d1\u00c0\u00c6\u0095\u00d9\u00ea\u00de\u00b3\u00cd\u009f\u00b8\u00b2\u00d4\u00be\u00bd\u00b4\u00c9\u00d6\u00b4\u00c0\u00e8\u00c3\u00e0\u00aa\u00d2\u00c1\u00e1\u00ad\u00d0\u00c1\u00c4\u00a6\u00c1\u00af\u00ac\u00b3\u00b1\u00a5\u00be\u00bf\u00d9\u0096\u00a5\u00d2\u00d5\u00da\u009e\u00e2\u00d0\u00ec\u009e\u00a2\u00b5\u00ae\u009f\u00b5\u00c2\u00a6\u00c0\u00ca\u00b4\u00a0\u00bd\u00af\u00ce\u00a1\u00b7\u00e2\u00db\u00ed\u009f\u00b4\u00cc\u00c1\u00b7\u00ae\u00a0\u00c7\u00b1\u00c7\u00aa\u00c0\u00cc\u00cd\u0097y");
    public static final String TEXT_127 = StringDecoder.decode("x\u00d1\u00f5\u00f0\u0100\u0100\u00f7\u0106\u0103\u00ed\u00fay");
    public static final String TEXT_128 = StringDecoder.decode("x\u00d9\u00eb\u00e7\u0102\u00c8\u00d5\u00fe\u0103\u00f4\u00f1y");
    public static final String TEXT_129 = StringDecoder.decode("x\u00f7y");
    public static final String TEXT_130 = StringDecoder.decode("x\u00f8y");
    public static final String TEXT_131 = StringDecoder.decode("x\u00f9y");
    public static final String TEXT_132 = StringDecoder.decode("x\u00fay");
    public static final String TEXT_133 = StringDecoder.decode("x\u00fby");
    public static final String TEXT_134 = StringDecoder.decode("x\u00fcy");
    public static final String TEXT_135 = StringDecoder.decode("x\u00fdy");
    public static final String TEXT_136 = StringDecoder.decode("x\u00fey");
    public static final String TEXT_137 = StringDecoder.decode("x\u00ffy");
    public static final String TEXT_138 = StringDecoder.decode("x\u0100y");
    public static final String TEXT_139 = StringDecoder.decode("x\u0101y");
    public static final String TEXT_140 = StringDecoder.decode("x\u0102y");
    public static final String TEXT_141 = StringDecoder.decode("x\u0103y");
    public static final String TEXT_142 = StringDecoder.decode("x\u0104y");
    public static final String TEXT_143 = StringDecoder.decode("x\u0105y");
    public static final String TEXT_144 = StringDecoder.decode("x\u0106y");
    public static final String TEXT_145 = StringDecoder.decode("x\u0107y");
    public static final String TEXT_146 = StringDecoder.decode("x\u0108y");
    public static final String TEXT_147 = StringDecoder.decode("x\u0109y");
    public static final String TEXT_148 = StringDecoder.decode("x\u010ay");
    public static final String TEXT_149 = StringDecoder.decode("x\u010by");
    public static final String TEXT_150 = StringDecoder.decode("x\u010cy");
    public static final String TEXT_151 = StringDecoder.decode("x\u010dy");
    public static final String TEXT_152 = StringDecoder.decode("x\u010ey");
    public static final String TEXT_153 = StringDecoder.decode("x\u0101\u0105\u0104y");
    public static final String TEXT_154 = StringDecoder.decode("x\u0104\u00ef\u00f5\u00fb\u00fd\u00fd\u00fe\u0103\u00f2\u0105y");
    public static final String TEXT_155 = StringDecoder.decode("x\u00ea\u00e7\u0105\u00fe\u0106\u00fb\u010a\u00f2\u00f5\u00f9\u00fdy");
    public static final String TEXT_156 = StringDecoder.decode("x\u00fb\u0104\u00df\u00fcy");
    public static final String TEXT_157 = StringDecoder.decode("x\u00f1\u0108\u00fb\u00eb\u00f6\u010b\u010b\u00f9y");
    public static final String TEXT_158 = StringDecoder.decode("x\u00d8\u00f4\u0100\u00f2\u00e7\u0102\u00e5\u010e\u00e7\u00de\u00f5\u00ad\u00e7\u00ef\u00f1\u00a4\u00eb\u010a\u00e6\u00e1\u00f7\u00e6\u00f7\u00af\u00f9\u00f5\u00f9\u0104\u00e0\u00d8\u00e5\u009c\u00f8\u00ed\u00d5\u00fa\u00ec\u010a\u00dfy");
    public static final String TEXT_159 = StringDecoder.decode("x\u010f\u00da\u00fc\u00f0\u0104y");
    public static final String TEXT_160 = StringDecoder.decode("x\u00db\u0100\u00e9\u00eb\u00e8\u00e9\u00eb\u00c5\u00be\u00cd\u00da\u00e6\u00fb\u00fe\u00f2\u00ed\u0100\u00e8\u010d\u00ad\u00d3\u00f6\u00f5\u00df\u00ed\u00fc\u00d7\u00eey");
    public static final String TEXT_161 = StringDecoder.decode("x\u00a3\u00b6\u00b4\u00cd\u00c5\u00b5y");
    public static final String TEXT_162 = StringDecoder.decode("x\u00ec\u0104\u00fa\u00ee\u00d9\u00b3\u00c9\u00e7\u00dc\u00ee\u00ac\u00df\u00ea\u00fb\u00db\u00ec\u010b\u00fa\u009d\u00eb\u00eb\u00c2\u00e5\u00ea\u0108\u00c5\u0109\u00ae\u00a3\u00ae\u009f\u00c5\u00b2\u00a1\u00c3\u00b4\u00c2\u00de\u00ea\u010ey");
    public static final String TEXT_163 = StringDecoder.decode("x\u6147\u7a9b\u509f\u5471\u90ac\u9062\u68e0\u97f4\u4ea4y");
    public static final String TEXT_164 = StringDecoder.decode("x\u607f\u6409\u6653\u5f8d\u9067\u51ef\u8c74\u8fe4\u4f85\u7711\u4ea8\u9010\u9909\u97da\uff92y");
    public static final String TEXT_165 = StringDecoder.decode("x\u607d\u6412\u664d\u5fa1\u9075\u51e3\u8ffb\u4f80\u52a6\u88dd\u9904\u97ef\uff9ey");
    public static final String TEXT_166 = StringDecoder.decode("x\u8c7f\u908d\u6388\u51ff\u4f31\u663b\u5fa1y");
    public static final String TEXT_167 = StringDecoder.decode("x\u61b2\u8cbd\u6119\u5c81y");
    public static final String TEXT_168 = StringDecoder.decode("x\u7717\u65ca\u6372\uff89y");
    public static final String TEXT_169 = StringDecoder.decode("x\u00ea\u00fb\uffa7\u62a5\u52ac\u51e7\u8db7\u4e97\u9007\u5c18\u893a\u4f15y");
    public static final String TEXT_170 = StringDecoder.decode("x\uff8a\u61ab\u8a53\u4e9c\u958e\uff9b\u7306\u61ac\u643b\u83e4\u7f51\u4ff1\uff7c\u4e82\u9000\u57ab\u57b7\uffa5y");
    public static final String TEXT_171 = StringDecoder.decode("x\u52a1\u4f1c\u7f61\u678f\u546ay");
    public static final String TEXT_172 = StringDecoder.decode("x\u00e2\u00d1\u53fe\u5beb\u513c\u7af2\u9685\u4e88\u8e2a\uff8f\u8c72\u5297\u96ef\u4e8f\u4f39\u65fd\u4f6d\u4ecf\u549e\u5213\u924b\u8c74\uff85y");
    public static final String TEXT_173 = StringDecoder.decode("x\u6beb\u57ac\u4eaa\u900b\u00b4\u00b0\u00c0y");
    public static final String TEXT_174 = StringDecoder.decode("x\u54ab\u7a7cy");
    public static final String TEXT_175 = StringDecoder.decode("x\u72e6\u67b8y");
    /**
     * TEXT_183 and TEXT_184 share their first seven payload characters and differ only at the end.
     */
    public static final String TEXT_176 = StringDecoder.decode("x\u7d19\u5817y");
    public static final String TEXT_177 = StringDecoder.decode("x\u59c5\u5c9by");
    public static final String TEXT_178 = StringDecoder.decode("x\u7c1e\u4f57y");
    public static final String TEXT_179 = StringDecoder.decode("x\u4ea6\u9011\u4f18\u6bfe\u5f12\u75b4\u770e\u75b7\u62ac\u9067\u4e98\u901a\u4f19\uffaey");
    public static final String TEXT_180 = StringDecoder.decode("x\u51e0\u8dd4\u4e7c\u9005y");
    public static final String TEXT_181 = StringDecoder.decode("x\u62f1\u5f8cy");
    public static final String TEXT_182 = StringDecoder.decode("x\u4e9e\u9018\u5bfd\u6298y");
    public static final String TEXT_183 = StringDecoder.decode("x\u7ff0\u7f6a\u5f88\u5eba\uff9e\u4ea6\u9011\u7f5a\u6bfcy");
    public static final String TEXT_184 = StringDecoder.decode("x\u7ff0\u7f6a\u5f88\u5eba\uff9e\u4ea6\u9011\u6714\u50f6y");
    public static final String TEXT_185 = StringDecoder.decode("x\u6bf6\u57c3\u4e7c\u9005y");
    public static final String TEXT_186 = StringDecoder.decode("x\u5c1c\u8960\u5bfd\u6298y");
    public static final String TEXT_187 = StringDecoder.decode("x\u00fb\u010c\u0107\u00b4\u00e5\u00f6\u00e0\u00eb\u00a3\u00ef\u00df\u00f0\u00af\u0111\u00e6\u00d8\u00e7\u00f5\u00a6\u00f2\u0108\u00f1\u00ff\u009fy");
    public static final String TEXT_188 = StringDecoder.decode("x\u00ff\u00ea\u00eb\u00a3\u00e4\u00e5\u00ab\u0103\u0106\u00db\u0097\u00f6\u00f5\u00f7\u00f3\u0104\u00f7\u010e\u009e\u00e3\u00f0\u00eb\u00d6\u00a1\u00ee\u00e8\u00ef\u00fd\u00a3y");
    /**
     * TEXT_196 and the neighbouring entries are declared in the same way as the rest; their order
     * here decides the order in which they are decoded at class initialization.
     */
    public static final String TEXT_189 = StringDecoder.decode("x\u0100\u010a\u0103\u0100\u00ba\u00f0\u00f1\u00fb\u0104\u00da\u0102\u0101\u00bey");
    public static final String TEXT_190 = StringDecoder.decode("x\u00fe\u00ef\u00f0\u00d9\u0108\u00ad\u0111\u0102\u00b4\u00ea\u00f6\u00ec\u00ec\u00e8\u00ee\u00eb\u00b9\u00bd\u00ccy");
    public static final String TEXT_191 = StringDecoder.decode("x\u00c0\u00e1\u00f0\u008f\u00ff\u00dc\u00e5\u00b2\u00f1\u0103\u00ee\u00a9\u010c\u00f9\u00e1\u00f3\u00e3\u00f1\u00f3\u00d7\u009c\u00ec\u00ee\u00de\u00ed\u0102\u0111\u0100\u00a3\u010a\u00f7\u00e3\u00eb\u010f\u009c\u00f9\u0106\u0105\u00da\u0112\u00e4\u00b6\u00ea\u00fb\u00ee\u0104\u00d2\u00eb\u00eb\u00f0\u00c0\u009a\u00db\u00ee\u0100\u00fc\u00fb\u00f6\u00ad\u0107\u00e4\u00e4\u0110\u00e9\u00f1\u00e9\u00bdy");
    public static final String TEXT_192 = StringDecoder.decode("x\u00f6\u00fc\u00ffy");
    public static final String TEXT_193 = StringDecoder.decode("x\u00eb\u00ec\u0100\u00fc\u00f4\u00e7\u00fey");
    public static final String TEXT_194 = StringDecoder.decode("x\u00da\u0107\u0101\u0102\u0105\u0102\u00d9\u00fd\u009b\u00ca\u00f7\u00ea\u00e9\u00ec\u00f6\u0103\u0096\u00ca\u00f8\u00f1\u00fa\u00e3y");
    public static final String TEXT_195 = StringDecoder.decode("x\u679f\u533c\u56fc\u4e9f\u65c9\u637f\u6639\u7143\uff9b\u9242\u663f\u4e98\u901ay");
    public static final String TEXT_196 = StringDecoder.decode("x\u7fd7\u7f5e\u9066\u5779\u6641\u714b\u660a\u63ec\u4e99\u6bed\u78fdy");
    public static final String TEXT_197 = StringDecoder.decode("x\u6446\u83dcy");
    public static final String TEXT_198 = StringDecoder.decode("x\u5f27\u75c3\u8fe0\u4f7ey");
    public static final String TEXT_199 = StringDecoder.decode("x\u7f6c\u6143\u6419\u83d8y");
    public static final String TEXT_200 = StringDecoder.decode("x\u00f0\u00f1\u00fb\u0104\u00da\u0102\u0101\u00bd\u0107\u00f9\u00eb\u0105\u009b\u00e4\u00f2\u00df\u00dc\u00acy");
    public static final String TEXT_201 = StringDecoder.decode("x\u00e7\u00fa\u0100\u00f0\u00e1\u00f8\u00f1\u00bd\u0101\u00fd\u00e6\u00f6\u009b\u00e7\u00e4\u00ef\u00da\u00f3y");

    // Named strings of the bitmap/ and network/ classes, kept hidden like the rest: the ones that
    // support/ also uses are its hidden values, the others have no literal here.
    public static final String BASE_URL = StringDecoder.decode("");
    public static final String PRIMARY_WAP_APN = StringDecoder.decode("");
    public static final String SECOND_WAP_APN = StringDecoder.decode("");
    public static final String THIRD_WAP_APN = StringDecoder.decode("");
    public static final String WAP_PROXY_HOST = StringDecoder.decode("");
    public static final String OTHER_WAP_APN = StringDecoder.decode("");
    public static final String OTHER_PROXY_HOST = StringDecoder.decode("");
    public static final String QUERY_CHARSET = StringDecoder.decode("");
    public static final String PARAM_KEY = com.erp.support.StringConstants.constantText028;
    public static final String PARAM_PATTERN = com.erp.support.StringConstants.constantText131;
    public static final String BAD_CHUNK_MSG = com.erp.support.StringConstants.constantText130;
    public static final String STORAGE_DIR = com.erp.support.StringConstants.constantText005;
    public static final String RESOURCE_SUBDIR = com.erp.support.StringConstants.constantText135;
    public static final String RESOURCE_FILE = com.erp.support.StringConstants.constantText134;
    public static final String DECODE_RETRY_TAG = com.erp.support.StringConstants.constantText133;
}
