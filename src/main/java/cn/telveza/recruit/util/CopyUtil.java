/*
 * Deep-copies a list by writing it through Java serialization into a byte array and reading a new
 * object graph back.
 */
package cn.telveza.recruit.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CopyUtil {

    /**
     * A copy of the list and its items made by serializing them; items must be Serializable.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Wrapping the list in an ArrayList gives a serializable container whatever list type
            // was passed in. A null list throws NullPointerException here, and the catch below
            // turns it into IllegalArgumentException.
            out.writeObject(new ArrayList<>(src));
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (List<T>) in.readObject();
        } catch (Exception e) {
            // An item that is not Serializable, or a failure reading the bytes back, is rethrown
            // as this unchecked exception with the cause attached.
            throw new IllegalArgumentException("list cannot be copied", e);
        }
    }
}
