/*
 * Converts objects with Java serialization plus Base64. SceneList2String writes one object with
 * ObjectOutputStream and encodes the bytes, String2SceneObject reverses both steps, and
 * String2SceneList only casts that result to a List.
 */
package com.sylefen.ant.ui.widget.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * Turns Serializable objects (lists or single models) into a Base64 string that fits in
 * preferences or a Bundle, and back.
 */
public class OrmliteSaveUntil {

    public static String SceneList2String(Object sceneList) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(sceneList);
        // The stream is closed before toByteArray so that buffered object data is flushed into the
        // byte array; reading the bytes earlier could give a truncated stream.
        objectOutputStream.close();
        return new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
    }

    /**
     * The cast is unchecked: a value that is not a List fails here, but wrong element types only
     * fail later, when an element is used.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> String2SceneList(String sceneListString) throws IOException, ClassNotFoundException {
        return (List<T>) String2SceneObject(sceneListString);
    }

    public static Object String2SceneObject(String sceneString) throws IOException, ClassNotFoundException {
        byte[] bytes = Base64.decode(sceneString.getBytes(), Base64.DEFAULT);
        ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(bytes));
        try {
            return objectInputStream.readObject();
        } finally {
            objectInputStream.close();
        }
    }
}
