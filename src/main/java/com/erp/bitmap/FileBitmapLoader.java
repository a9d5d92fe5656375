/*
 * Loads images from file paths on external storage and keeps them in two static soft-reference
 * caches, one for bitmaps and one for drawables. getBitmap and getDrawable each check their own
 * cache first. On a miss they call decodeFromPath and cache any non-null result. getDrawable
 * decodes the file directly rather than going through the bitmap cache. toDrawable wraps a bitmap
 * and sets its target density from the display density, which is read once and then kept in a
 * static field.
 */
package com.erp.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 外存文件读、缓存
 *
 */
public class FileBitmapLoader 
{
	/**
	 * Keyed by file path. A SoftReference whose bitmap has been cleared stays in the map until a
	 * successful reload overwrites it.
	 */
	private static Map bmps = new HashMap();
	private static Map drawables = new HashMap();
	
	/**
	 * Display densityDpi; it stays zero until the first toDrawable call reads it.
	 */
	private static int density = 0;
	
	public static Bitmap getBitmap(Context context, String filePath)
	{	
		// 检测是否存在缓存
		if (bmps.containsKey(filePath)) 
		{
			Bitmap bitmap = (Bitmap) ((SoftReference)bmps.get(filePath)).get();

			if (bitmap != null) 
			{
				return bitmap;
			}
		}
		
		// 读取资源文件
		Bitmap result = decodeFromPath(context, filePath);
		
		// 存入缓存
		if(result != null)
		{
			bmps.put(filePath, new SoftReference(result));
		}
		
		return result;
	}
	
	public static Drawable toDrawable(Context context, Bitmap bitmap)
	{
		if(density == 0)
		{
			DisplayMetrics displayMetrics = new DisplayMetrics();
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(displayMetrics);
			density = displayMetrics.densityDpi;
		}
		
		BitmapDrawable result = new BitmapDrawable(bitmap);
		setDensity(result);
		return result;	
	}
	
	private static void setDensity(BitmapDrawable drawable)
    {
        // The target density grows with the square of the display density over 240. For example,
        // 480 dpi gives scale 2.0 and target 960, 240 stays 240, and 160 gives about 0.667 and
        // target 106.
        float scale = density / 240F;
        int targetDensity = (int)(density * scale);
        
        drawable.setTargetDensity(targetDensity);
    }
	
	public static Bitmap decodeFromPath(Context context, String filePath)
	{		
		{
			Bitmap backBitmap = null;

			// Returns null when external storage is not mounted, the file is missing, decoding
			// fails or reading throws. On OutOfMemoryError it requests a collection and also
			// returns null.
			if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
			{
				FileInputStream input = null;
				
				try 
				{
					File file = new File(filePath);
					if(!file.exists())
					{
						return backBitmap;
					}
					
					input = new FileInputStream(filePath);
					backBitmap = BitmapFactory.decodeStream(input);
				} 
				catch (OutOfMemoryError oom) 
				{
					System.gc();
				}
				catch(IOException ioex)
				{
					/**  如果文件不存在也会抛出IOException*/
				}
				finally
				{
					if(input != null)
					{
						try 
						{
							input.close();
						} 
						catch (IOException e) 
						{
						}
					}
				}
			}
			return backBitmap;
		}
	}
	
	public static Drawable getDrawable(Context context, String filePath)
	{
		// 检测是否存在缓存
		if (drawables.containsKey(filePath)) 
		{
			Drawable drawable = (Drawable) ((SoftReference)drawables.get(filePath)).get();

			if (drawable != null) 
			{
				return drawable;
			}
		}
		
		// 读取资源文件
		Bitmap bitmap = decodeFromPath(context, filePath);
		Drawable result = null;
		
		if(bitmap == null)
		{
			return null;
		}
		
		result = toDrawable(context, bitmap);
		
		// 存入缓存
		if(result != null)
		{
			drawables.put(filePath, new SoftReference(result));
		}
		
		return result;
	}
	
}
