/*
 * Keeps only the raw value, the display value (equal to it) and the corners, and parcels just
 * those, unlike play-services-vision's Barcode, which also carries the format, value type and
 * typed contents.
 */
package com.google.android.gms.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-vision's Barcode: a decoded code (made by the detector stand-in,
 * com.google.android.gms.internal.vision.d_2, from zxing's result) with its corner points.
 */
public class Barcode implements Parcelable {

    public String rawValue;
    public String displayValue;
    public Point[] cornerPoints;

    public Barcode(String rawValue, Point[] cornerPoints) {
        this.rawValue = rawValue;
        this.displayValue = rawValue;
        this.cornerPoints = cornerPoints;
    }

    /** The smallest rectangle holding every corner point. */
    public Rect getBoundingBox() {
        if (cornerPoints.length == 0) {
            return new Rect();
        }
        Rect box = new Rect(cornerPoints[0].x, cornerPoints[0].y, cornerPoints[0].x, cornerPoints[0].y);
        for (Point point : cornerPoints) {
            box.set(Math.min(box.left, point.x), Math.min(box.top, point.y),
                    Math.max(box.right, point.x), Math.max(box.bottom, point.y));
        }
        return box;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rawValue);
        dest.writeString(displayValue);
        dest.writeTypedArray(cornerPoints, flags);
    }

    public static final Creator<Barcode> CREATOR = new Creator<Barcode>() {
        @Override
        public Barcode createFromParcel(Parcel in) {
            Barcode barcode = new Barcode(in.readString(), null);
            barcode.displayValue = in.readString();
            barcode.cornerPoints = in.createTypedArray(Point.CREATOR);
            return barcode;
        }

        @Override
        public Barcode[] newArray(int size) {
            return new Barcode[size];
        }
    };
}
