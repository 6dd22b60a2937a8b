/*
 * Move describing a swap from cell (fromRow, fromCol) to cell (toRow, toCol); equality compares
 * all four coordinates, and the hash combines them in that order.
 */
package app.screens;

public final class SwapAction extends Move {
   public final int fromRow;
   public final int fromCol;
   public final int toRow;
   public final int toCol;

   public SwapAction(int fromRow, int fromCol, int toRow, int toCol) {
      super(0);
      this.fromRow = fromRow;
      this.fromCol = fromCol;
      this.toRow = toRow;
      this.toCol = toCol;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SwapAction)) {
         return false;
      } else {
         SwapAction swap = (SwapAction)other;
         if (this.fromRow != swap.fromRow) {
            return false;
         } else if (this.fromCol != swap.fromCol) {
            return false;
         } else if (this.toRow != swap.toRow) {
            return false;
         } else {
            return this.toCol == swap.toCol;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Order matters: (0,0,0,1) hashes to 1 but (0,1,0,0) hashes to 961, since the 1 is
      // multiplied by 31 twice, so a swap and its reverse can hash differently.
      return (((Integer.hashCode(this.fromRow) * 31 + Integer.hashCode(this.fromCol)) * 31 + Integer.hashCode(this.toRow)) * 31) + Integer.hashCode(this.toCol);
   }

   @Override
   public final String toString() {
      return "Swap(fromRow=" + this.fromRow + ", fromCol=" + this.fromCol + ", toRow=" + this.toRow + ", toCol=" + this.toCol + ")";
   }
}
