/*
 * Removes characters that UTF-8 encodes with four or more bytes. It skips each lead byte of that
 * length together with its continuation bytes, copies every other byte, and decodes the kept bytes
 * back to a String.
 */
package cn.telveza.recruit.wigt.clearedittext;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class StringUtil {


    public static String parseUtf8Over4Byte(String str)throws UnsupportedEncodingException{
        byte[] bytes = str.getBytes("utf-8");
        ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
        int index = 0;
        // skip the continuation bytes of every sequence of four or more bytes
        for (int pos = 0; pos < bytes.length; pos++){
            byte b = bytes[pos];
            // A lead byte matching 11110xxx starts a four-byte sequence. Adding 3 plus the loop
            // increment skips all four, so "a" followed by a character above U+FFFF (1 + 4 bytes)
            // keeps only "a".
            if( (b & 0xF8) == 0xF0){
                pos+=3;
            }else if( (b & 0xFC) == 0xF8){
                pos+=4;
            }else if( (b & 0xFE) == 0xFC){
                pos+=5;
            }else{
                buffer.put(b);
                index++;
            }
        }
        ((Buffer) buffer).flip();
        // Nothing kept, for example on an empty string, gives an empty result.
        if(index==0){
            ((Buffer) buffer).clear();
            return "";
        }
        byte[] bb = new byte[index];
        System.arraycopy(buffer.array(), 0, bb, 0, index);
        ((Buffer) buffer).clear();

        return new String(bb,"utf-8");
    }

}
