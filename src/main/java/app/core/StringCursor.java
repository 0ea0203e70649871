/*
 * Cursor over a string for hand-written scanning, where position is the only mutable state and
 * callers move it with advance or nextCodePoint. Reads at position use charAt or codePointAt, so
 * they throw once position reaches the length; hasMore guards them. The position-taking
 * constructor sets mode 0, the source-only one sets mode 1 at position 0, and only mode 1 makes
 * toString print the unread text.
 */
package app.core;

public final class StringCursor {
   public final int mode;
   public int position;
   public final String source;

   public StringCursor(int position, String source) {
      this.mode = 0;
      this.position = position;
      this.source = source;
   }

   /**
    * Returns the text consumed since start; start must not exceed position.
    */
   public String slice(int start) {
      return this.source.substring(start, this.position);
   }

   public boolean currentCharIs(char ch) {
      return this.source.charAt(this.position) == ch;
   }

   public boolean lookingAt(String prefix) {
      return this.remaining().startsWith(prefix);
   }

   public boolean hasMore() {
      boolean more;
      if (this.position < this.source.length()) {
         more = true;
      } else {
         more = false;
      }

      return more;
   }

   public int peekCodePoint() {
      return this.source.codePointAt(this.position);
   }

   /**
    * Steps over a surrogate pair as one unit, moving position by two chars for code points above
    * U+FFFF and by one otherwise.
    */
   public int nextCodePoint() {
      int codePoint = this.source.codePointAt(this.position);
      int current = this.position;
      this.position = current + Character.charCount(codePoint);
      return codePoint;
   }

   public String remaining() {
      return this.source.substring(this.position);
   }

   public void advance(int count) {
      this.position += count;
   }

   @Override
   public String toString() {
      int currentMode = this.mode;
      String text;
      if (currentMode != 0) {
         if (currentMode != 1) {
            text = super.toString();
         } else {
            text = this.remaining();
         }
      } else {
         text = super.toString();
      }

      return text;
   }

   public StringCursor(String source) {
      this.mode = 1;
      this.position = 0;
      this.source = source;
   }
}
