/*
 * Subscription holiday made of an int id and start and end dates kept as strings. It is created
 * from a parsed record or from a Parcel. getLabel reparses the two stored strings each time it is
 * called to build a readable range. Only id, start and end are parceled. The two formatters are
 * rebuilt with each new instance.
 */
package com.garrevio.whitelabel.models.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.subscription.UCGetSubscriptionHolidays;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class SubscriptionHoliday implements Parcelable
{
    public static final String TAG_PARCELABLE = "tagparcelable";

    public static final String TAG_ID = "id";

    @Nullable
    public final int id;

    @Nullable
    public final String start;

    @Nullable
    public final String end;

    /**
     * Instance fields, not static, so every holiday builds its own pair of formatters. They are
     * not written to the Parcel and come back through field initializers when the object is
     * rebuilt.
     */
    private final DateTimeFormatter inputDateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
    private final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("MMMM d, yyyy");

    /**
     * Reads id, start and end in the same order writeToParcel writes them.
     */
    protected SubscriptionHoliday(Parcel in)
    {
        this.id = in.readInt();
        this.start = in.readString();
        this.end = in.readString();
    }

    public SubscriptionHoliday(@NonNull UCGetSubscriptionHolidays.JSubscriptionHoliday jSubscriptionHoliday)
    {
        this.id = jSubscriptionHoliday.id;
        this.start = jSubscriptionHoliday.start;
        this.end = jSubscriptionHoliday.end;
    }

    /**
     * Parses both strings as year-month-day and prints each as full month name, unpadded day and
     * four-digit year, joined by " - ". The month name follows the formatter's locale. A string
     * that does not fit the input pattern makes Joda's parse throw IllegalArgumentException.
     * Returns an empty string when either date is null.
     */
    public String getLabel()
    {
        if (start != null && end != null)
        {
            DateTime dtStart = DateTime.parse(start, inputDateFormatter);
            DateTime dtEnd = DateTime.parse(end, inputDateFormatter);
            return dateFormatter.print(dtStart) + " - " + dateFormatter.print(dtEnd);
        }
        else
        {
            return "";
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.id);
        dest.writeString(this.start);
        dest.writeString(this.end);
    }

    public static final Parcelable.Creator<SubscriptionHoliday> CREATOR = new Parcelable.Creator<SubscriptionHoliday>()
    {
        @Override
        public SubscriptionHoliday createFromParcel(Parcel source)
        {
            return new SubscriptionHoliday(source);
        }

        @Override
        public SubscriptionHoliday[] newArray(int size)
        {
            return new SubscriptionHoliday[size];
        }
    };
}
