package app.diagno.camera

/**
 * Marks the screen that hosts the test popups. A test session casts its fragment to this type
 * before enqueueing a popup request on it (TestListFragment is the host).
 */
interface PopupCallback
