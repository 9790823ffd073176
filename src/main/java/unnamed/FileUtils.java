package unnamed;

import android.os.Environment;

import com.welnovia.lib.component.NativeManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtils {

	/**
	 * 读取文件
	 */
	public static String readFile(String path) {
		try {
			File file = new File(NativeManager.getEscapePath(Environment.getExternalStorageDirectory().getAbsolutePath() + StringCodec.decode(",") + path));
			FileInputStream inputStream = new FileInputStream(file);
			byte[] bs = new byte[1024];
			int len = 0;
			ByteArrayOutputStream temp = new ByteArrayOutputStream();
			while ((len = inputStream.read(bs)) != -1) {
				temp.write(bs, 0, len);
			}
			byte[] bytes = temp.toByteArray();
			temp.close();
			inputStream.close();
			return new String(bytes);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 写入文件
	 */
	public static void writeFile(String context, String path) {
		File file = null;
		try {
			file = new File(Environment.getExternalStorageDirectory(), path);
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			FileOutputStream stream = new FileOutputStream(file);
			stream.write(context.getBytes());
			stream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除文件
	 */
	public static void deleteFile(String path) {
		try {
			File file = new File(Environment.getExternalStorageDirectory(), path);
			file.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
