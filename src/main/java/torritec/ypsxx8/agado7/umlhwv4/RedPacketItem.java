/*
 * Red packet entry that can be passed through a Parcel, for example in an Intent or Bundle. Fields
 * are written and read one by one, in the same fixed order.
 */
package torritec.ypsxx8.agado7.umlhwv4;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 红包: 到时可开(canOpen), 否则countdown秒后可开; 有权限时可提前开
 */
public class RedPacketItem implements Parcelable {
    public int id;
    public String title;
    public String amount;
    public boolean canOpen;
    public boolean opened;
    public long countdown;

    public RedPacketItem() {
    }

    /**
     * Reads in the same order and types that writeToParcel writes; changing one side without the
     * other shifts every later field.
     */
    protected RedPacketItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        amount = in.readString();
        canOpen = in.readByte() != 0;
        opened = in.readByte() != 0;
        countdown = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(amount);
        // Booleans take one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (canOpen ? 1 : 0));
        dest.writeByte((byte) (opened ? 1 : 0));
        dest.writeLong(countdown);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RedPacketItem> CREATOR = new Creator<RedPacketItem>() {
        @Override
        public RedPacketItem createFromParcel(Parcel in) {
            return new RedPacketItem(in);
        }

        @Override
        public RedPacketItem[] newArray(int size) {
            return new RedPacketItem[size];
        }
    };
}
