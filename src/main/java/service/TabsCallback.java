package service;

/** Callback of a Custom Tabs session. */
public interface TabsCallback {
}
