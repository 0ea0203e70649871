/*
 * Immutable holder bundling the content string with an AstNode, a MarkdownTypography and a
 * MarkdownExtra. The constructor passes each argument to a null check before storing anything.
 * equals, hashCode and toString each use all four fields, so two models match only when every
 * field matches.
 */
package app.core;

public final class MarkdownComponentModel {
   public final String content;
   public final MarkdownExtra extra;
   public final AstNode node;
   public final MarkdownTypography typography;

   public MarkdownComponentModel(String content, AstNode node, MarkdownTypography typography, MarkdownExtra extra) {
      KotlinChecks.checkNotNullParameter(content, "content");
      KotlinChecks.checkNotNullParameter(node, "node");
      KotlinChecks.checkNotNullParameter(typography, "typography");
      KotlinChecks.checkNotNullParameter(extra, "extra");
      this.content = content;
      this.node = node;
      this.typography = typography;
      this.extra = extra;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MarkdownComponentModel)) {
         return false;
      } else {
         MarkdownComponentModel model = (MarkdownComponentModel)other;
         // Fields are compared in the order content, node, typography, extra, stopping at the
         // first mismatch.
         if (!KotlinChecks.areEqual(this.content, model.content)) {
            return false;
         } else if (!KotlinChecks.areEqual(this.node, model.node)) {
            return false;
         } else if (!KotlinChecks.areEqual(this.typography, model.typography)) {
            return false;
         } else if (!KotlinChecks.areEqual(this.extra, model.extra)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds with multiplier 31 as ((c*31 + n)*31 + t)*31 + e, wrapping on int overflow; for
      // example, hashes 1, 2, 3, 4 give 1*29791 + 2*961 + 3*31 + 4 = 31810.
      return this.extra.hashCode() + (this.typography.hashCode() + (this.node.hashCode() + this.content.hashCode() * 31) * 31) * 31;
   }

   @Override
   public final String toString() {
      return "MarkdownComponentModel(content=" + this.content + ", node=" + this.node + ", typography=" + this.typography + ", extra=" + this.extra + ")";
   }
}
