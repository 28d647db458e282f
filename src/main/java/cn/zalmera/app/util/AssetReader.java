/*
 * Measures and clears directory contents, and reads whole asset files into strings. getCacheSize
 * walks the app cache directory with getDirSize and passes the byte total to formatSize, which
 * picks a 1024-based unit. clearCache hands the same directory to deleteDir. All methods are
 * static, keep no state, and report failures by printing the stack trace instead of throwing.
 */
package cn.zalmera.app.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

/**
 * 操作assets目录下的文件
 * 
 */
public class AssetReader {

	/***
	 * 取得文件夹大小
	 * 
	 * @param f
	 * @return
	 */
	public static long getDirSize(File f) {
		// Sums file lengths recursively. If listFiles returns null (not a directory, or
		// unreadable), the resulting exception is caught and the total gathered so far is
		// returned, which is 0 for the top call.
		long size = 0;
		try {
			File flist[] = f.listFiles();
			for (int i = 0; i < flist.length; i++) {
				if (flist[i].isDirectory()) {
					size = size + getDirSize(flist[i]);
				} else {
					size = size + flist[i].length();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/***
	 * 转换文件大小
	 * 
	 * @param fileS
	 * @return
	 */
	public static String formatSize(double fileS) {
		String fileSizeString = "";
		if (fileS == 0) {
			return "0KB";
		}
		// Each step divides by 1024 and stops at the first unit whose next quotient is below 1,
		// rounding half up to two places. For example, 1536 gives kiga 1.5 and "1.50KB", and
		// 1048576 gives "1.00MB".
		double giga = 1024;
		double kiga = (fileS / giga);
		if (kiga < 1) {
			// Below 1024 the raw double is appended, so 500 yields "500.0Byte".
			fileSizeString = fileS + "Byte";
			return fileSizeString;
		}
		double mega = (kiga / giga);
		if (mega < 1) {
			fileSizeString = new BigDecimal(Double.toString(kiga)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
			return fileSizeString;
		}
		double gigaSize = (mega / giga);
		if (gigaSize < 1) {
			fileSizeString = new BigDecimal(Double.toString(mega)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
			return fileSizeString;
		}
		double teraBytes = (gigaSize / giga);
		if (teraBytes < 1) {
			fileSizeString = new BigDecimal(Double.toString(gigaSize)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
			return fileSizeString;
		}
		BigDecimal result4 = new BigDecimal(teraBytes);
		fileSizeString = result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
		return fileSizeString;
	}

	/**
	 * 读取Assets文件下文件内容
	 * 
	 * @param _context
	 *            用于访问assets目录的context
	 * @param assetFileName
	 *            读取的文件名
	 * */
	public static String readAssetFile(Context _context, String assetFileName) {
		String result = null;
		InputStream is = null;
		try {
			is = _context.getAssets().open(assetFileName);
			if (is != null) {
				byte[] buf = new byte[1024];
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				for (;;) {
					int rsz = is.read(buf);
					if (rsz == -1)
						break;
					baos.write(buf, 0, rsz);
				}
				is.close();
				baos.close();
				// Bytes are decoded with the platform default charset; any open or read failure
				// leaves result null.
				result = new String(baos.toByteArray());
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/***
	 * 清除缓存
	 * 
	 * @param context
	 */
	public static void clearCache(Context context) {
		File file = context.getCacheDir();
		if (file != null) {
			deleteDir(file);
		}
	}

	/**
	 * 清空目录下的所有文件
	 * 
	 * @param dir
	 */
	private static void deleteDir(File dir) {
		// 目录不存在则返回
		if (dir == null || !dir.exists() || !dir.isDirectory())
			return;
		// Only files are deleted. Subdirectories are recursed into and emptied but left in place,
		// so the cache directory itself remains.
		for (File file : dir.listFiles()) {
			if (file.isDirectory())
				deleteDir(file);// 递规的方式删除文件夹
			else
				file.delete();// 删除所有文件
		}
	}

	/***
	 * 获取cache的大小
	 * 
	 * @param context
	 * @return
	 */
	public static String getCacheSize(Context context) {
		File file = context.getCacheDir();
		return formatSize(getDirSize(file));
	}

}
