package game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

/**
 * A power-up falling from a broken block until the paddle catches it (collected) or it leaves the
 * screen. The icon is not parcelled: a restored power-up gets it back through attach.
 */
public final class PowerUp implements Parcelable {
    public static final Parcelable.Creator<PowerUp> CREATOR = new Parcelable.Creator<PowerUp>() {
        @Override
        public PowerUp createFromParcel(Parcel parcel) {
            return new PowerUp(null, parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(),
                    PowerUpType.values()[parcel.readInt()], parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public PowerUp[] newArray(int size) {
            return new PowerUp[size];
        }
    };

    public float x;
    public float y;
    public float width;
    public float height;
    public final PowerUpType type;
    public final int iconId;
    public boolean collected;
    public Drawable icon;

    /** A null context leaves the icon null, and the power-up is not drawn. */
    public PowerUp(Context context, float x, float y, float width, float height, PowerUpType type, int iconId, boolean collected) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.type = type;
        this.iconId = iconId;
        this.collected = collected;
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
        parcel.writeFloat(this.width);
        parcel.writeFloat(this.height);
        parcel.writeInt(this.type.ordinal());
        parcel.writeInt(this.iconId);
        parcel.writeInt(this.collected ? 1 : 0);
    }
}
