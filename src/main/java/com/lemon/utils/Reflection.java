/*
 * Finds a method declared on the named class itself, not an inherited one, opens it to access and
 * calls it; a null receiver suits static methods. Lookup failures and exceptions thrown inside the
 * method are logged and give null, just as a void method does.
 */
package com.lemon.utils;

import java.lang.reflect.Method;

public class Reflection {

    /**
     * Calls the named method of the class on the receiver. Null parameter types and arguments
     * stand for a method without parameters. A failed call is logged and gives null.
     */
    public static Object invokeMethod(String className, Object receiver, String methodName,
                                      Class<?>[] parameterTypes, Object[] args) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method.invoke(receiver, args);
        } catch (ReflectiveOperationException e) {
            ALog.e("调用失败 " + className + "." + methodName + ": " + e);
            return null;
        }
    }
}
