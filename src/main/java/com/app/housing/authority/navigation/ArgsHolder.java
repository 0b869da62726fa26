/*
 * Groups small argument and signal types under one class, so each is referenced as a nested type
 * of it.
 */
package com.app.housing.authority.navigation;

import web.js.bridge.BridgeCallback;

public class ArgsHolder
{
    /**
     * These three carry no fields, so a receiver can tell them apart only by their class.
     */
    public static class RefreshSignal{}
    public static class ReloadSignal{}
    public static class DismissSignal{}

    // 字符串、开关、文本
    public static class StringHolder
    {
        /**
         * Fields here and below are public and mutable, so any holder can change the value after
         * construction; null is accepted.
         */
        public String value;

        public StringHolder(String value)
        {
            this.value = value;
        }
    }

    public static class FlagHolder
    {
        public boolean enabled;

        public FlagHolder(boolean enabled)
        {
            this.enabled = enabled;
        }
    }

    public static class TextHolder
    {
        public String text;

        public TextHolder(String text)
        {
            this.text = text;
        }
    }

    // 标题、回调
    public static class TitledTarget
    {
        /**
         * TitledTarget and TitledCallback hold the same two fields and differ only by class.
         */
        public String title;

        public BridgeCallback callback;

        public TitledTarget(String title, BridgeCallback callback)
        {
            this.title = title;

            this.callback = callback;
        }
    }

    public static class TitledCallback
    {
        public String title;

        public BridgeCallback callback;

        public TitledCallback(String title, BridgeCallback callback)
        {
            this.title = title;

            this.callback = callback;
        }
    }

    // 回调
    public static class CallbackHolder
    {
        public BridgeCallback callback;

        public CallbackHolder(BridgeCallback callback)
        {
            this.callback = callback;
        }
    }
}
