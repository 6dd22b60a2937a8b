package game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.pelvivex.slugit.R;

/**
 * A brick of the Cosmo Crusher wall. Each hit takes 10 off hitCount, and the icon shows the tier
 * of the hits left. The Context and icon are not parcelled: a restored block gets them back
 * through attach.
 */
public final class Block implements Parcelable {
    public static final Parcelable.Creator<Block> CREATOR = new Parcelable.Creator<Block>() {
        @Override
        public Block createFromParcel(Parcel parcel) {
            return new Block(null, parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readInt(), 0);
        }

        @Override
        public Block[] newArray(int size) {
            return new Block[size];
        }
    };

    public Context context;
    public float x;
    public float y;
    public float width;
    public float height;
    public int hitCount;
    public Drawable icon;

    /** A null context or a 0 drawable id leaves the icon null, and the block is not drawn. */
    public Block(Context context, float x, float y, float width, float height, int hitCount, int drawableId) {
        this.context = context;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.hitCount = hitCount;
        if (context != null && drawableId != 0) {
            this.icon = ContextCompat.getDrawable(context, drawableId);
        }
        updateBounds();
    }

    /** Moves the icon to the block's current rectangle. */
    public final void updateBounds() {
        if (this.icon != null) {
            this.icon.setBounds((int) this.x, (int) this.y, (int) (this.x + this.width), (int) (this.y + this.height));
        }
    }

    /** Gives a restored block its context back and the icon of its tier (over 10, 20, 30). */
    public final void attach(Context context) {
        this.context = context;
        int hits = this.hitCount;
        this.icon = ContextCompat.getDrawable(context, hits > 30 ? R.drawable.block_4 : hits > 20 ? R.drawable.block_3 : hits > 10 ? R.drawable.block_2 : R.drawable.block_1);
        updateBounds();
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
        parcel.writeInt(this.hitCount);
    }
}
