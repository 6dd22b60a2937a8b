/*
 * Holds the paddle's rectangle as mutable floats plus the fixed view width, and carries all five
 * values through a Parcel for save and restore.
 */
package game;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The player's paddle. screenWidth is the view width the paddle is kept inside when dragged.
 */
public final class Paddle implements Parcelable {
    public static final Parcelable.Creator<Paddle> CREATOR = new Parcelable.Creator<Paddle>() {
        @Override
        public Paddle createFromParcel(Parcel parcel) {
            // The reads follow writeToParcel's order: x, y, width, height, then screenWidth.
            // Changing one order without the other puts values in the wrong fields.
            return new Paddle(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readInt());
        }

        @Override
        public Paddle[] newArray(int size) {
            return new Paddle[size];
        }
    };

    public float x;
    public float y;
    public float width;
    public float height;
    /**
     * Final and parcelled, so a restored paddle keeps the width it was created with, not the
     * current view's.
     */
    public final int screenWidth;

    public Paddle(float x, float y, float width, float height, int screenWidth) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.screenWidth = screenWidth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(this.x);
        parcel.writeFloat(this.y);
        parcel.writeFloat(this.width);
        parcel.writeFloat(this.height);
        parcel.writeInt(this.screenWidth);
    }
}
