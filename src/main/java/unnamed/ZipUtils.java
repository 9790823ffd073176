/*
 * Lists, extracts, reads and creates zip archives with java.util.zip, and adds a character XOR
 * helper. unzip passes every entry name through resolveInside before creating anything, and zip
 * walks a file tree recursively through addToZip. The streams these methods open are closed in
 * finally blocks, except in openEntry, where the returned stream closes the ZipFile when the
 * caller closes it.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * 列出压缩包内容
     */
    public static List<File> listEntries(String zipFile, boolean includeFolder, boolean includeFile) throws Exception {
        List<File> list = new ArrayList<File>();
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFile));
        try {
            ZipEntry zipEntry = null;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                String zipEntryName = zipEntry.getName();
                if (zipEntry.isDirectory()) {
                    // Directory entry names end in '/', which is cut off here. The returned Files
                    // are only relative names and are not checked on disk, and an empty archive
                    // gives an empty list.
                    zipEntryName = zipEntryName.substring(0, zipEntryName.length() - 1);
                    File folder = new File(zipEntryName);
                    if (includeFolder) {
                        list.add(folder);
                    }
                } else {
                    File file = new File(zipEntryName);
                    if (includeFile) {
                        list.add(file);
                    }
                }
            }
        } finally {
            zipInputStream.close();
        }
        return list;
    }

    /**
     * 解压zip到指定目录
     */
    public static void unzip(String zipFile, String descDir) throws Exception {
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFile));
        try {
            ZipEntry zipEntry = null;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                String zipEntryName = zipEntry.getName();
                if (zipEntry.isDirectory()) {
                    zipEntryName = zipEntryName.substring(0, zipEntryName.length() - 1);
                    File folder = resolveInside(descDir, zipEntryName);
                    folder.mkdirs();
                } else {
                    File targetFile = resolveInside(descDir, zipEntryName);
                    // createNewFile returns false for an existing file, which the output stream
                    // then truncates.
                    targetFile.getParentFile().mkdirs();
                    targetFile.createNewFile();
                    FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
                    try {
                        int len;
                        byte[] buffer = new byte[1024];
                        // read returns -1 at the end of the current entry, not of the archive, so
                        // each loop copies exactly one entry.
                        while ((len = zipInputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, len);
                            fileOutputStream.flush();
                        }
                    } finally {
                        fileOutputStream.close();
                    }
                }
            }
        } finally {
            zipInputStream.close();
        }
    }

    /**
     * Throws IOException unless the canonical target, with ".." and links resolved, is the base
     * directory itself or lies under it. The separator added to basePath stops a sibling from
     * matching: "/x/out2/a" does not start with "/x/out/". The returned File is the non-canonical
     * path.
     */
    private static File resolveInside(String descDir, String entryName) throws IOException {
        File base = new File(descDir + File.separator).getCanonicalFile();
        File target = new File(descDir + File.separator + entryName);
        File canonicalTarget = target.getCanonicalFile();
        String basePath = base.getPath();
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        if (!canonicalTarget.equals(base) && !canonicalTarget.getPath().startsWith(basePath)) {
            throw new IOException("Entry is outside of the target dir: " + entryName);
        }
        return target;
    }

    /**
     * 读取压缩包中的文件
     */
    public static InputStream openEntry(String zipFile, String entryName) throws Exception {
        // The ZipFile must stay open while the entry is read, so only the wrapper's close shuts
        // it. It is also closed here when getEntry finds nothing and getInputStream throws on the
        // null entry.
        final ZipFile zipFile1 = new ZipFile(zipFile);
        InputStream inputStream;
        try {
            inputStream = zipFile1.getInputStream(zipFile1.getEntry(entryName));
        } catch (Exception e) {
            zipFile1.close();
            throw e;
        }
        return new FilterInputStream(inputStream) {
            @Override
            public void close() throws IOException {
                try {
                    // The entry stream closes first, and the finally block closes the ZipFile even
                    // if that fails.
                    super.close();
                } finally {
                    zipFile1.close();
                }
            }
        };
    }

    /**
     * 压缩文件
     */
    public static void addToZip(String root_old, String path_old, String path_new, ZipOutputStream zipOutputStream) throws Exception {
        if (zipOutputStream == null) {
            return;
        }
        // Paths are joined by plain concatenation, so root_old must end with a separator, which
        // zip provides. Example: zipping /data/a, whose only child is b.txt, gives rootPath
        // "/data/", then path_old "a" and "a/b.txt", and the entry name "b.txt", because a
        // top-level directory gets an empty path_new.
        File file_old = new File(root_old + path_old);
        if (file_old.isFile()) {
            ZipEntry zipEntry = new ZipEntry(path_new);
            FileInputStream inputStream = new FileInputStream(file_old);
            zipOutputStream.putNextEntry(zipEntry);
            int len;
            byte[] buffer = new byte[1024 * 4];
            while ((len = inputStream.read(buffer)) != -1) {
                zipOutputStream.write(buffer, 0, len);
            }
            inputStream.close();
            zipOutputStream.closeEntry();
        } else {
            // list returns null for a path that is neither a file nor a listable directory, so a
            // missing source throws NullPointerException here.
            String[] files = file_old.list();
            // An empty directory is stored as a name ending in "/" so it survives in the archive;
            // the top directory gets no entry, because its path_new is empty.
            if (files.length <= 0 && !path_new.isEmpty()) {
                ZipEntry zipEntry = new ZipEntry(path_new + "/");
                zipOutputStream.putNextEntry(zipEntry);
                zipOutputStream.closeEntry();
            }
            for (int i = 0; i < files.length; i++) {
                String path_new_new = path_new + "/" + files[i];
                if (path_new.isEmpty()) {
                    path_new_new = files[i];
                }
                String path_old_new = path_old + File.separator + files[i];
                addToZip(root_old, path_old_new, path_new_new, zipOutputStream);
            }
        }
    }

    /**
     * 压缩zip文件
     */
    public static void zip(String oldPath, String zipFile) throws Exception {
        ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile));
        try {
            File source = new File(oldPath);
            String rootPath = source.getAbsoluteFile().getParent() + File.separator;
            // A single file is stored under its own name; a directory's contents go at the archive
            // root without the directory's name.
            addToZip(rootPath, source.getName(), source.isFile() ? source.getName() : "", zipOutputStream);
            // finish writes the archive's central directory before the stream is closed.
            zipOutputStream.finish();
        } finally {
            zipOutputStream.close();
        }
    }

    /**
     * 从末尾起交替以 0x0C / 0x06 异或还原字符串
     */
    public static String charFlip(Object str) {
        // The cast throws ClassCastException for any argument that is not a String.
        final String orig = (String) str;
        int size = orig.length();
        char[] buffer = new char[size];
        // Example: for length 3, indexes 2 and 0 get 0x0C and index 1 gets 0x06; for odd lengths
        // the break stops the loop before it writes index -1.
        for (int i = size - 1; i >= 0; i--) {
            buffer[i] = (char) (orig.charAt(i) ^ 0x0C);
            i--;
            if (i < 0) {
                break;
            }
            buffer[i] = (char) (orig.charAt(i) ^ 0x06);
        }
        return new String(buffer);
    }
}
