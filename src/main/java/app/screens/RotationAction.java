/*
 * Move with no data: equality is by type alone and hashCode is constant, so every RotationAction,
 * including new ones beside INSTANCE, is equal.
 */
package app.screens;

public final class RotationAction extends Move {
   public static final RotationAction INSTANCE = new RotationAction();

   public RotationAction() {
      super(0);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof RotationAction;
      }
   }

   @Override
   public final int hashCode() {
      return 1007256929;
   }

   @Override
   public final String toString() {
      return "Rotation";
   }
}
