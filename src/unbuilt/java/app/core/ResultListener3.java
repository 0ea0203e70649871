package app.core;

/** Listener for receiving Event instances. */
public interface ResultListener3 {
  /** Receives Event. */
  void onResult(Event barcodeResult);
}
