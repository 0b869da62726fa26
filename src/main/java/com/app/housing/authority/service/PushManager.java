/*
 * Lazily created singleton that remembers the latest device id and alias passed to it; each bind
 * call overwrites the previous value.
 */
package com.app.housing.authority.service;

/**
 * 推送绑定：记录绑定的设备与别名（推送服务本身不在本工程中）
 */
public class PushManager {

    private static PushManager instance;

    private String deviceId;
    private String alias;

    /**
     * synchronized so two threads cannot create two instances.
     */
    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void bindDevice(String deviceId) {
        this.deviceId = deviceId;
    }

    public void bindAlias(String alias) {
        this.alias = alias;
    }
}
