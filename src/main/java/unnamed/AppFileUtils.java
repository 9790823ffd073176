/*
 * Static helpers for app files and assets: recursive copying of asset trees to disk, reading asset
 * text and images, whole-file byte and text reading and writing, file copy and recursive delete,
 * plus hex digests, an NV21 frame rotation, a process-name lookup and an APK install intent. The
 * methods share no mutable state. The text helpers build on the path-based byte helpers, and
 * digestHex builds on toHexString and HEX_DIGITS. Many methods catch their own exceptions and
 * return null, false, an empty string or nothing, while the File-based byte helpers,
 * readStreamText and copyFile let exceptions reach the caller.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 文件操作工具类
 */
public class AppFileUtils {

    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_PATH = "";
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_VALUE = "";

    /**
     * Walks an asset path recursively. A non-empty listing is treated as a directory, so the
     * target folder is created and each entry is copied into it. An empty listing is treated as a
     * file and streamed to targetPath in 1024-byte chunks.
     */
    public static void copyAssets(Context context, String assetsPath, String targetPath) {
        try {
            String fileNames[] = context.getAssets().list(assetsPath);//获取assets目录下的所有文件及目录名
            // A plain file and an empty asset directory both list zero entries, so both take the
            // file branch.
            if (fileNames.length > 0) {//如果是目录
                File file = new File(targetPath);
                // mkdirs also creates missing parents; its result is ignored, so an existing
                // folder is fine.
                file.mkdirs();//如果文件夹不存在，则递归
                for (String fileName : fileNames) {
                    // The child name is joined onto both paths through the decoded separators.
                    // Each child call has its own try, so a failure in one child is printed there
                    // and the loop goes on with its siblings.
                    copyAssets(context, assetsPath + StringDecoder.decode("") + fileName, targetPath + TextDecoder.decode("") + fileName);
                }
            } else {//如果是文件
                InputStream is = context.getAssets().open(assetsPath);
                FileOutputStream fos = new FileOutputStream(new File(targetPath));
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                // read returns -1 at the end; writing only byteCount bytes keeps a short last
                // chunk from carrying stale buffer bytes.
                while ((byteCount = is.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                    fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                }
                fos.flush();
                is.close();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps filePath in a FileProvider content URI under the authority made of the package name
     * plus a decoded suffix, and starts an intent whose action, extra key and MIME type are
     * decoded strings. getUriForFile throws IllegalArgumentException if the file lies outside the
     * provider's configured paths, and nothing here catches it.
     */
    public static void installApk(Context cxt, String filePath ) {
        String packageName = cxt.getPackageName();
        Intent intent = new Intent(StringDecoder.decode(""));
        // setFlags replaces every flag, so a flag added later must use addFlags; the read grant
        // lets the receiving activity open the content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri contentUri = FileProvider.getUriForFile(cxt, packageName  + TextDecoder.decode(""), new File(filePath));

        intent.putExtra(StringDecoder.decode(""), true);
        intent.setDataAndType(contentUri, TextDecoder.decode(""));
        cxt.startActivity(intent);
    }

    //读取 assets 中文件的内容
    public static String readAssetText(Context context , String filename) {
        // Starts as empty so that a failed open or read returns "" rather than null.
        String content = "";
        try {
            InputStream is = context.getAssets().open(filename);
            content = readStreamText(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Reads line by line and appends the decoded separator after every line, the last one
     * included, so the input's own line endings are replaced. InputStreamReader uses the platform
     * default charset here, and the caller keeps ownership of the stream and closes it.
     */
    public static String readStreamText(InputStream is) throws Exception {
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr);

        String line = "";
        StringBuffer buffer = new StringBuffer("");

        while ((line = br.readLine()) != null) {
            buffer.append(line);
            buffer.append(TextDecoder.decode(""));
        }

        return buffer.toString();
    }

    /**
     * Compiled once when the class loads and shared; Pattern is immutable, and each call below
     * gets its own Matcher.
     */
    public final static Pattern pattern = Pattern.compile("");

    /**
     * matches() tests the whole input rather than a substring; a null v throws
     * NullPointerException.
     */
    public static boolean matchesPattern(String v) {
        return pattern.matcher(v).matches();
    }

    // 图片处理
    public static Drawable loadAssetDrawable(Context context, String fileName) {
        BitmapDrawable drawable = null;
        Resources r = context.getResources();
        AssetManager assetManager = r.getAssets();
        try {
            InputStream is = assetManager.open(fileName);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            drawable = new BitmapDrawable(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * Decodes the same way as loadAssetDrawable but hands back the bitmap held by the wrapper. An
     * open or close failure returns null, and undecodable data also gives null, because
     * decodeStream returned null.
     */
    public static Bitmap loadAssetBitmap(Context context, String fileName) {
        BitmapDrawable drawable = null;
        Resources r = context.getResources();
        AssetManager assetManager = r.getAssets();
        try {
            InputStream is = assetManager.open(fileName);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close() ;
            drawable = new BitmapDrawable(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return drawable.getBitmap();
    }

    /**
     * Rotates an NV21 frame 90 degrees counter-clockwise, so the output is h wide and w tall.
     * Expects even w and h and at least w*h*3/2 input bytes; e.g. w=4, h=2 gives 12 bytes: 8 of Y
     * and 4 of interleaved VU.
     */
    public static byte[] rotateNv21(final byte[] orgData, final int w, final int h) {
        final int bufLen = w * h * 3 / 2;

        final byte[] data = new byte[bufLen];
        int i = 0;
        // Each output row is one source column, taken from the rightmost column leftward and read
        // top to bottom. With w=4 the first output row is org[3], org[7].
        for (int y = w - 1; y >= 0; y -= 1) {
            for (int x = 0; x < h; x++) {
                data[i++] = orgData[x * w + y];
            }
        }

        // Chroma starts after the w*h luma bytes and is stored at half resolution as V,U pairs.
        int u = w * h;
        // Steps two bytes at a time so a V,U pair stays together, taking pairs from right to left.
        // With w=4, h=2 the chroma bytes become org[10], org[11], org[8], org[9].
        for (int y = w - 1; y > 0; y -= 2) {
            for (int x = 0; x < h / 2; x++) {
                data[u++] = orgData[w * h + x * w + y - 1]; //v
                data[u++] = orgData[w * h + x * w + y]; //u
            }
        }
        return data;
    }

    /**
     * Sizes the buffer from available() and fills it with one read call. Any exception prints its
     * message and returns null.
     */
    public static byte[] readFileBytes(String filePath) {
        try {
            FileInputStream fis = new FileInputStream(filePath) ;
            byte[] buf = new byte[fis.available()] ;
            fis.read(buf) ;
            fis.close() ;
            return buf ;
        } catch (Exception ex) {
            System.out.println(ex.getMessage()) ;
            return null ;
        }
    }

    /**
     * Creates or truncates the file and writes data. It returns true on success; any exception,
     * including a null data array, prints its message and returns false.
     */
    public static boolean writeFileBytes(String filePath, byte[] data) {
        try {
            FileOutputStream fos = new FileOutputStream(filePath) ;
            fos.write(data) ;
            fos.close() ;
            return true ;
        } catch (Exception ex) {
            System.out.println(ex.getMessage()) ;
            return false ;
        }
    }

    public static String readFileText(String filePath) {
        return readFileText(filePath, StringDecoder.decode("")) ;
    }

    /**
     * On failure readFileBytes returns null, and new String(null, charset) then throws
     * NullPointerException. That exception is caught, so a missing file, like an unknown charset
     * name, gives null.
     */
    public static String readFileText(String filePath, String charset) {
        byte[] textBytes = readFileBytes(filePath) ;
        try {
            return new String(textBytes, charset) ;
        } catch (Exception ex) {
            System.out.println(ex.getMessage()) ;
            return null ;
        }
    }

    public static void writeFileText(String filePath, String fileText) {
        writeFileText(filePath, fileText, TextDecoder.decode("")) ;
    }

    /**
     * An unknown charset or a null fileText throws inside the try and is only printed. The boolean
     * from writeFileBytes is not passed on, so the caller gets no result.
     */
    public static void writeFileText(String filePath, String fileText, String charset) {
        try {
            byte[] textBytes = fileText.getBytes(charset) ;
            writeFileBytes(filePath, textBytes) ;
        } catch (Exception ex) {
            System.out.println(ex.getMessage()) ;
        }
    }

    /**
     * Unlike the path overload, open and write errors reach the caller as IOException. The finally
     * block closes any stream it opened and swallows a close failure so it cannot replace the
     * original exception.
     */
    public static void writeFileBytes(File file, byte[] data) throws IOException {
        FileOutputStream fos = null ;
        try {
            fos = new FileOutputStream(file) ;
            fos.write(data);
        } finally {
            if (fos != null) {
                try {
                    fos.close() ;
                } catch (IOException ignored) {

                }
            }
        }
    }

    /**
     * Reads 8192-byte chunks into a growing buffer, so no size is needed up front; an empty file
     * gives a zero-length array. IOException from open or read reaches the caller after finally
     * closes the input.
     */
    public static byte[] readFileBytes(File file) throws IOException {
        FileInputStream input = null ;
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream() ;
            input = new FileInputStream(file);

            int count ;
            byte[] buf = new byte[8192] ;
            while ((count = input.read(buf)) != -1) {
                output.write(buf, 0, count);
            }

            byte[] data = output.toByteArray() ;

            output.close() ;
            return data ;
        } finally {
            if (input != null) {
                try {
                    input.close() ;
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Creates or truncates the target and copies in 8192-byte chunks. Closing the output in
     * finally flushes what BufferedOutputStream still holds, so the target is complete only after
     * that close. Open, read and write errors reach the caller; errors from either close are
     * ignored.
     */
    public static void copyFile(String sourceFilePath, String targetFilePath) throws IOException {
        BufferedInputStream
                bufferedInputStream = null;

        BufferedOutputStream
                bufferedOutputStream = null;

        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(sourceFilePath));
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(targetFilePath));

            byte[] buf = new byte[8192];
            int count;

            while (
                    (count = bufferedInputStream.read(buf)) != -1) {
                bufferedOutputStream.write(buf, 0, count);
            }
        } finally {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }



    /**
     * targetFolder is used as the destination file path itself, and its parent directories are
     * created first. A path with no parent makes getParentFile return null, and the exception that
     * follows gives false.
     */
    public static boolean copyAssetFile(Context context, String assetFileName, String targetFolder) {
        File targetFile = new File(targetFolder);
        try {
            InputStream inputStream = context.getAssets().open(assetFileName);
            File parent = targetFile.getParentFile();
            parent.mkdirs();
            OutputStream outputStream = new FileOutputStream(targetFile);
            byte[] buffers = new byte[1024];
            while (true) {
                int groupCount = inputStream.read(buffers);
                if (groupCount == -1) {
                    break;
                }
                // A read that returns 0 without reaching the end falls back to a single-byte read;
                // -1 from it ends the loop, and any other value is written as one byte.
                if (groupCount != 0) {
                    outputStream.write(buffers, 0, groupCount);
                } else {
                    int buffer = inputStream.read();
                    if (0 <= buffer) {
                        outputStream.write(buffer);
                    } else {
                        break;
                    }
                }
            }
            outputStream.close();
        } catch (Exception e) {
            return false;
        }
        // Success requires both a copy without exceptions and a target that exists afterwards.
        if (!targetFile.exists()) {
            return false;
        }
        return true;
    }


    /**
     * Returns the name of the first running app process whose pid matches, or null if none does.
     * The service name comes from a decoded string, and the result is cast to ActivityManager.
     * Null list entries are skipped.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager)
                context.getSystemService(TextDecoder.decode(""));
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = i.next();
            if (info == null) {
                continue;
            }
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }



    public static void deleteFile(String filePath) {
        File file = new File(filePath) ;
        deleteRecursive(file) ;
    }

    /**
     * Children are deleted before their directory, since File.delete removes only empty
     * directories. The results of delete are not checked.
     */
    public static void deleteRecursive(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles() ;
            for (int index = 0 ; index < children.length ; ++index) {
                deleteRecursive(children[index]) ;
            }
        }
        file.delete() ;
    }

    /**
     * Returns the digest as uppercase hex through toHexString, or null when MessageDigest has no
     * such algorithm.
     */
    public static String digestHex(byte[] data) {
        try {
            MessageDigest
                    messageDigest = MessageDigest.getInstance("");
            return toHexString(messageDigest.digest(data));
        } catch (NoSuchAlgorithmException ignored) {
        }

        return null;
    }

    /**
     * The left operand is a String, so each term is appended as a digit rather than summed. The
     * result is a decoded prefix plus exactly 12 digits, each the length of one Build field mod
     * 10, in the listed order; e.g. a field 6 long adds "6", and one 13 long adds "3".
     */
    public static String getDeviceInfo() {
        return StringDecoder.decode("")
                + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
                + (Build.HOST.length() % 10) + (Build.ID.length() % 10)
                + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10)
                + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
                + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
    }

    /**
     * Indexed by a 4-bit value from 0 to 15, giving uppercase hex digits.
     */
    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * Emits two characters per byte, high nibble first. Masking with 0xF0 before the shift keeps
     * sign-extended bits out of the index: byte -1 gives (0xF0)>>4 = 15 and 0x0F = 15, so "FF". An
     * empty array gives "".
     */
    public static String toHexString(byte[] data) {
        StringBuilder
                buf = new StringBuilder() ;
        for (int index = 0; index < data.length; ++index) {
            byte b = data[index] ;
            buf.append(HEX_DIGITS[(b&0xF0) >> 4]) ;
            buf.append(HEX_DIGITS[b&0x0F]) ;
        }
        return buf.toString();
    }



}
