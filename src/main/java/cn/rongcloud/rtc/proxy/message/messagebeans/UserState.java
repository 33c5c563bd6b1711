/*
 * Pairs a user id with an RTC state and carries the pair through an Android Parcel. The state
 * travels as its int value, and State.valueOf maps the int back, turning any unknown number into
 * NONE. Writing uses plain Parcel calls while reading uses ParcelUtils helpers, so both sides must
 * keep the same order: user id, then state.
 */
package cn.rongcloud.rtc.proxy.message.messagebeans;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class UserState implements Parcelable {
    public static final Creator<UserState> CREATOR = new Creator<UserState>() {
        @Override
        public UserState createFromParcel(Parcel in) {
            return new UserState(in);
        }

        @Override
        public UserState[] newArray(int size) {
            return new UserState[size];
        }
    };
    private String userId;
    private State state;

    /**
     * 用户状态信息
     */
    public UserState() {
    }

    /**
     * 用户状态；
     *
     * @return
     */
    public State getState() {
        return state;
    }

    /**
     * 用户 id；
     *
     * @return
     */
    public String getUserId() {
        return userId;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 构建用户状态信息
     *
     * @param userId 关联用户 id
     * @param state  用户状态
     */
    public UserState(String userId, State state) {
        this.userId = userId;
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        // State must be non-null here, because calling getValue() on null throws
        // NullPointerException.
        dest.writeInt(state.getValue());
    }

    /**
     * 用户 RTC 状态
     */
    public enum State {
        /**
         * NONE is the value valueOf returns when no other constant matches.
         */
        NONE(-1),
        /**
         * 用户进入 RTC
         */
        JOIN(0),
        /**
         * 用户退出 RTC
         */
        LEFT(1),
        /**
         * 用户离线
         */
        OFFLINE(2);

        int value;

        State(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Linear scan over the constants: 2 gives OFFLINE, and an unmatched value such as 5 gives
         * NONE instead of throwing.
         */
        public static State valueOf(int state) {
            State[] values = values();
            for (State value : values) {
                if (state == value.value) {
                    return value;
                }
            }
            return NONE;
        }
    }

    /**
     * Reads the user id first and the state int second, matching writeToParcel.
     */
    public UserState(Parcel in) {
        this.setUserId(ParcelUtils.readFromParcel(in));
        this.setState(State.valueOf(ParcelUtils.readIntFromParcel(in).intValue()));
    }
}
