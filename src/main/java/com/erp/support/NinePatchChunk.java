package com.erp.support;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NinePatchChunk {

	public Rect padding = new Rect();
	public int colors[];
	public int[] xDivs;
	public int[] yDivs;

	/**
	 * Parses the nine patch chunk.
	 * 
	 * @param chunk
	 *            the chunk
	 * @return the nine patch chunk, or null if the first byte is zero
	 */
	public static NinePatchChunk parse(byte[] chunk) {
		// Layout: a flag byte, three count bytes, 8 skipped bytes, padding left/right/top/bottom,
		// 4 skipped bytes, then the x divs, y divs and colors.
		ByteBuffer buffer = ByteBuffer.wrap(chunk).order(
				ByteOrder.nativeOrder());
		byte wasDivied = buffer.get();
		if (wasDivied == 0) {
			return null;
		}
		NinePatchChunk result = new NinePatchChunk();
		// Counts are signed bytes, so a count above 127 turns negative and the array creation
		// throws.
		result.xDivs = new int[buffer.get()];
		result.yDivs = new int[buffer.get()];
		result.colors = new int[buffer.get()];

		checkDivisionCount(result.xDivs.length);
		checkDivisionCount(result.yDivs.length);

		// skip 8 bytes
		buffer.getInt();
		buffer.getInt();

		result.padding.left = buffer.getInt();
		result.padding.right = buffer.getInt();
		result.padding.top = buffer.getInt();
		result.padding.bottom = buffer.getInt();

		// skip 4 bytes
		buffer.getInt();

		readInts(result.xDivs, buffer);
		readInts(result.yDivs, buffer);
		readInts(result.colors, buffer);
		return result;
	}

	/**
	 * Throws if the division count is zero or odd.
	 * 
	 * @param length
	 *            the division count
	 */
	private static void checkDivisionCount(int length) {
		// Divisions come in start/end pairs, so 2 or 4 pass and 0 or 3 throw. The color count is
		// not checked.
		if (length == 0 || (length & 1) != 0) {// length % 2 != 0
			throw new RuntimeException(StringConstants.constantText130 + length);
		}
	}

	/**
	 * Fills the array with ints read from the buffer.
	 * 
	 * @param divs
	 *            the array to fill
	 * @param src
	 *            the src
	 */
	private static void readInts(int[] divs, ByteBuffer src) {
		final int length = divs.length;
		for (int i = 0; i < length; i++) {
			divs[i] = src.getInt();
		}
	}

}
