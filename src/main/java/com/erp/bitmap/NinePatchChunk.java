/*
 * Parses the nine-patch chunk bytes stored in a bitmap into padding, x and y division arrays and
 * colors, reading ints in native byte order.
 */
package com.erp.bitmap;

import android.graphics.Rect;

import com.erp.core.StringConstants;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NinePatchChunk 
{
	public Rect padding;
	public int[] xDivs;
	public int[] yDivs;
	public int[] colors;
	
	public NinePatchChunk() 
	{
		padding = new Rect();
	}
	
	public static NinePatchChunk parse(byte[] ninePatchChunk) 
	{
		ByteBuffer buffer = ByteBuffer.wrap(ninePatchChunk).order(
				ByteOrder.nativeOrder());

		// A zero first byte returns null, and callers must handle that.
		if (buffer.get() == 0) 
		{
			return null;
		}

		NinePatchChunk result = new NinePatchChunk();

		// Each count is a single signed byte, read in the order x, y, colors.
		result.xDivs = new int[buffer.get()];
		result.yDivs = new int[buffer.get()];
		result.colors = new int[buffer.get()];

		checkDivCount(result.xDivs.length);
		checkDivCount(result.yDivs.length);

		// Two ints after the counts are skipped. Then come four padding ints in left, right, top,
		// bottom order, and one more skipped int before the arrays.
		buffer.getInt();
		buffer.getInt();

		result.padding.left = buffer.getInt();
		result.padding.right = buffer.getInt();
		result.padding.top = buffer.getInt();
		result.padding.bottom = buffer.getInt();

		buffer.getInt();

		readInts(result.xDivs, buffer);
		readInts(result.yDivs, buffer);
		readInts(result.colors, buffer);

		return result;
	}
	
	private static void checkDivCount(int length) 
	{
		// Div counts must be non-zero and even: 2 passes, while 3 throws with the count appended.
		// The color count is not checked.
		if (length == 0 || (length & 1) != 0) 
		{
			throw new RuntimeException(StringConstants.BAD_CHUNK_MSG + ":" + length);
		}
	}

	private static void readInts(int[] dest, ByteBuffer buffer) 
	{
		for (int i = 0, n = dest.length; i < n; i++) 
		{
			dest[i] = buffer.getInt();
		}
	}
}
