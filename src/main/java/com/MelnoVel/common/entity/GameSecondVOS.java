/*
 * Holds one game second-level category entry as a Parcelable: an id, a name and an int selection
 * marker. The Parcel order is isSelect, secondName, then gameSecondId, which differs from the
 * order the fields are declared in. writeToParcel, the protected Parcel constructor and
 * readFromParcel all follow that order.
 */
package com.melnovel.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GameSecondVOS implements Parcelable {
    //  游戏二级分类 游戏类型 是否选中的属性
    int gameSecondId = 0, isSelect = 0;
    String secondName;//游戏二级分类 游戏类型

    public GameSecondVOS() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getGameSecondId() {
        return gameSecondId;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public String getSecondName() {
        return secondName;
    }

    /**
     * Refills an existing instance from a Parcel and overwrites all three fields. It must read in
     * the writeToParcel order; reading gameSecondId first, for example, would load the isSelect
     * value into it.
     */
    public void readFromParcel(Parcel source) {
        isSelect = source.readInt();
        secondName = source.readString();
        gameSecondId = source.readInt();
    }

    public void setGameSecondId(int gameSecondId) {
        this.gameSecondId = gameSecondId;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isSelect);
        dest.writeString(secondName);
        dest.writeInt(gameSecondId);
    }


    /**
     * Protected, so code outside the package and subclasses builds instances from a Parcel through
     * CREATOR.
     */
    protected GameSecondVOS(Parcel in) {
        isSelect = in.readInt();
        secondName = in.readString();
        gameSecondId = in.readInt();
    }

    public static final Parcelable.Creator<GameSecondVOS> CREATOR = new Parcelable.Creator<GameSecondVOS>() {
        @Override
        public GameSecondVOS createFromParcel(Parcel source) {
            return new GameSecondVOS(source);
        }

        @Override
        public GameSecondVOS[] newArray(int size) {
            return new GameSecondVOS[size];
        }
    };
}
