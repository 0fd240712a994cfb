/*
 * Moves stream data into output streams or byte arrays. copy(input, output) calls copyLarge, which
 * calls the buffer-size copy with 4096 bytes, which runs the read/write loop in copyLarge with an
 * explicit buffer. toByteArray uses that chain with an in-memory stream. inputStreamToBytes and
 * gzipInputStreamToBytes keep their own loops, the former with an optional byte cap. No method
 * here closes the input stream it is given.
 */
package com.norvimex.sdk.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

public class IoUtil {
    public static final int EOF = -1;
    /**
     * Buffer size for the default copy chain and for the gzip reader, and the initial capacity of
     * its output array.
     */
    private static final int DEFAULT_BUFFER_SIZE = 4096;

    /**
     * 将输入流中的数据copy到输出流中
     * @param input 输入流
     * @param output 输出流
     * @return 复制的字节数
     */
    public static int copy(InputStream input, OutputStream output) throws IOException {
        long count = copyLarge(input, output);
        // A count above Integer.MAX_VALUE cannot fit an int, so -1 is returned. By then all bytes
        // have been copied, so -1 here signals only that the size is too large.
        if(count > Integer.MAX_VALUE) {
            return -1;
        } else {
            return (int)count;
        }
    }

    /**
     * 将输入流中的数据指定大小的buffer copy到输出流中
     * @param input 输入流
     * @param output 输出流
     * @param bufferSize 缓存大小
     * @return 复制的字节数
     */
    public static long copy(InputStream input, OutputStream output, int bufferSize) throws IOException {
        // A new buffer of bufferSize bytes is allocated on each call and handed to the read/write
        // loop.
        return copyLarge(input, output, new byte[bufferSize]);
    }

    /**
     * 将输入流中的数据大size的buffer copy到输出流中
     * @param input 输入流
     * @param output 输出流
     * @return 复制的字节数
     */
    public static long copyLarge(InputStream input, OutputStream output) throws IOException {
        return copy(input,output,DEFAULT_BUFFER_SIZE);
    }

    /**
     * 复制大数据
     * @param input 输入数据
     * @param output 输出数据
     * @param buffer 缓冲区
     */
    public static long copyLarge(InputStream input, OutputStream output, byte[] buffer)
            throws IOException {
        long count = 0;
        int n = 0;
        // The loop runs until read returns -1, writing only the n bytes actually read. The total
        // is held in a long, so streams larger than 2 GB do not overflow it.
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }

        return count;
    }

    public static byte[] gzipInputStreamToBytes(GZIPInputStream zipInputStream) throws IOException {
        byte[] temp = new byte[DEFAULT_BUFFER_SIZE];
        ByteArrayOutputStream baos = new ByteArrayOutputStream(DEFAULT_BUFFER_SIZE);
        int bytesRead = 0;
        while (bytesRead >= 0) {
            bytesRead = zipInputStream.read(temp);
            // The loop condition is checked only after a write, so without this break the
            // end-of-stream value -1 would be passed to write as a length.
            if (bytesRead < 0)
                break;
            baos.write(temp, 0, bytesRead);
        }
        // Closing a ByteArrayOutputStream has no effect, and toByteArray still returns its
        // contents afterwards.
        baos.close();
        return baos.toByteArray();
    }

    public static byte[] inputStreamToBytes(InputStream inputStream) throws IOException {
        // A cap of 0 disables the limit, so the stream is read to its end.
        return inputStreamToBytes(inputStream, 0);
    }

    public static byte[] inputStreamToBytes(InputStream inputStream, int maxReadMax) throws IOException {
        byte[] temp = new byte[1024];
        ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
        int bytesRead_total = 0;
        int bytesRead = 0;
        while (bytesRead >= 0) {
            bytesRead = inputStream.read(temp);
            if (bytesRead < 0)
                break;
            bytesRead_total += bytesRead;
            baos.write(temp, 0, bytesRead);
            // The cap is checked only after a whole chunk has been written, so up to 1023 bytes
            // past maxReadMax can be returned. For example, a cap of 1500 with full 1024-byte
            // reads stops after 2048 bytes.
            if (maxReadMax > 0 && bytesRead_total >= maxReadMax)
                break;
        }
        baos.close();

        return baos.toByteArray();
    }

    /**
     * 读取数据信息
     * @param input 输入流
     * @return 输出流中的数据
     */
    public static byte[] toByteArray(InputStream input)
            throws IOException {
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            copy(input, output);
            return output.toByteArray();
        } catch (IOException ioex) {
            // The message is logged and the same exception is rethrown, so callers still see the
            // failure.
            Log.e("读取数据时出错：", ioex.getMessage());
            throw ioex;
        }
    }
}
