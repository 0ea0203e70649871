/*
 * Holder pairing a keyset's SecretBytes with its KeyParameters, both stored as given in final
 * fields.
 */
package app.core;

public final class KeyHandle2 {
  public final KeyParameters keyParams;
  public final SecretBytes keyset;

  public KeyHandle2(SecretBytes keyset, KeyParameters keyParams) {
    this.keyParams = keyParams;
    this.keyset = keyset;
  }
}
