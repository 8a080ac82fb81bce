package com.example.dudumall.RxJava;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

/**
 * A request whose JSON body is turned into an object of the given class with Gson. A body that
 * cannot be parsed makes the request fail.
 */
public class JavaBeanRequest<T> extends Request<T> {
    private Class<T> clazz;

    public JavaBeanRequest(String url, Class<T> clazz) {
        this(url, RequestMethod.GET, clazz);
    }

    public JavaBeanRequest(String url, RequestMethod requestMethod, Class<T> clazz) {
        super(url, requestMethod);
        this.clazz = clazz;
    }

    @Override
    protected T parseResponse(byte[] body) throws Exception {
        String json = new String(body, "utf-8");
        T bean = new Gson().fromJson(json, clazz);
        // Gson gives null for an empty body, which is no bean either.
        if (bean == null) {
            throw new JsonParseException("empty body");
        }
        return bean;
    }
}
