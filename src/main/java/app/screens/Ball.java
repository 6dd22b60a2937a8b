/*
 * Immutable value pairing a BallType with a Direction; two balls are equal exactly when both
 * fields match, and hashCode mixes the same two fields so equal balls hash alike.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

public final class Ball {
   public final BallType type;
   public final Direction direction;

   public Ball(BallType type, Direction direction) {
      // Both values must be non-null: a null throws before any field is set, so equals and
      // hashCode never meet a null field.
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(direction, "direction");
      this.type = type;
      this.direction = direction;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Ball)) {
         return false;
      } else {
         Ball ball = (Ball)other;
         if (this.type != ball.type) {
            return false;
         } else {
            return this.direction == ball.direction;
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.type.hashCode() * 31 + this.direction.hashCode();
   }

   @Override
   public final String toString() {
      return "Ball(type=" + this.type + ", direction=" + this.direction + ")";
   }
}
