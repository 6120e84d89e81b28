package com.elrolia.basic.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
    }

    /** Writes the stream to dir/name (dir created when missing) and closes it. */
    public static void inputstreamtofile(InputStream in, File dir, String name) {
        if (!dir.exists()) dir.mkdirs();
        try (InputStream input = in; OutputStream out = new FileOutputStream(new File(dir, name))) {
            copy(input, out);
        } catch (IOException e) {
            LogUtils.e("inputstreamtofile", e.toString());
        }
    }

    /** Copies a file; true on success. */
    public static boolean copyFile(File from, File to) {
        if (to.getParentFile() != null && !to.getParentFile().exists()) to.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
