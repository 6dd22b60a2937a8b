package game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

/**
 * A Cosmo Crusher ball: centre, velocity in px per frame and radius. The icon is not parcelled:
 * a restored ball gets it back through attach.
 */
public final class Ball implements Parcelable {
    public static final Parcelable.Creator<Ball> CREATOR = new Parcelable.Creator<Ball>() {
        @Override
        public Ball createFromParcel(Parcel parcel) {
            return new Ball(null, parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readInt());
        }

        @Override
        public Ball[] newArray(int size) {
            return new Ball[size];
        }
    };

    public float x;
    public float y;
    public float velocityX;
    public float velocityY;
    public float radius;
    public final int iconId;
    public Drawable icon;

    /** A null context leaves the icon null, and the ball is not drawn. */
    public Ball(Context context, float x, float y, float velocityX, float velocityY, float radius, int iconId) {
        this.x = x;
        this.y = y;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.radius = radius;
        this.iconId = iconId;
        if (context != null) {
            attach(context);
        }
    }

    /** Loads the icon from the context. */
    public final void attach(Context context) {
        this.icon = ContextCompat.getDrawable(context, this.iconId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(this.x);
        parcel.writeFloat(this.y);
        parcel.writeFloat(this.velocityX);
        parcel.writeFloat(this.velocityY);
        parcel.writeFloat(this.radius);
        parcel.writeInt(this.iconId);
    }
}
