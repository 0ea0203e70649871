/*
 * Immutable value holding a named property (name, title, optional content and two ints) that can
 * travel both as an Android Parcel and through kotlinx.serialization. Values built in code go
 * through the five-argument constructor, which rejects a null name or title. Values decoded by the
 * serializer go through the bitmask constructor, which fills defaults for absent optional fields.
 * equals, hashCode and toString cover all five fields, so two instances with the same values
 * compare equal.
 */
package qr.barcode.scanner.anyscan.autolayout.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.core.ParcelCreator;
import app.core.PropertyDataCompanion;
import app.core.PropertyDataSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PropertyData implements Parcelable {

	public static final PropertyDataCompanion Companion = new PropertyDataCompanion();

	/**
	 * Reading from a Parcel happens in this creator, which has to read the fields in the order
	 * writeToParcel writes them: name, title, content, style, value.
	 */
	public static final Parcelable.Creator<PropertyData> CREATOR = new ParcelCreator(12);

	public final String name;

	public final String title;

	/**
	 * May be null; hashCode maps a null content to 0 and equals compares it with the null-safe
	 * areEqual.
	 */
	public final String content;

	public final int style;

	public final int value;

	/**
	 * The two ints come first here, unlike the deserialization constructor where they come last;
	 * content may be null.
	 */
	public PropertyData(int style, int value, String name, String title, String content) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(title, "title");
		this.name = name;
		this.title = title;
		this.content = content;
		this.style = style;
		this.value = value;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		PropertyData propertyData = other instanceof PropertyData ? (PropertyData) other : null;
		return (propertyData instanceof PropertyData) && Intrinsics.areEqual(this.name, propertyData.name) && Intrinsics.areEqual(this.title, propertyData.title) && Intrinsics.areEqual(this.content, propertyData.content) && this.style == propertyData.style && this.value == propertyData.value;
	}

	@Override
	public final int hashCode() {
		// The 31-multiplier fold runs in field order name, title, content, style, value; value is
		// added last without a multiplier, so two objects differing only by value 1 versus 2 have
		// hashes that differ by exactly 1.
		int hash = ((this.name.hashCode() * 31) + this.title.hashCode()) * 31;
		String content = this.content;
		int withContent = (hash + (content == null ? 0 : content.hashCode())) * 31;
		int withStyle = (withContent + Integer.hashCode(this.style)) * 31;
		return Integer.hashCode(this.value) + withStyle;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("PropertyData(name=").append(this.name).append(", title=").append(this.title).append(", content=").append(this.content).append(", style=")
				.append(this.style).append(", value=");
		return builder.append(this.value).append(")").toString();
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		Intrinsics.checkNotNullParameter(dest, "dest");
		dest.writeString(this.name);
		dest.writeString(this.title);
		// writeString accepts null, so a null content is written as null.
		dest.writeString(this.content);
		dest.writeInt(this.style);
		dest.writeInt(this.value);
	}

	// Deserialization constructor: each bit of i marks a field that was present.
	public PropertyData(int i, String name, String title, String content, int style, int value) {
		// title (bit 1) is the only required field; if it is absent the missing-field exception is
		// raised, and the throw null after it ends the branch so no field assignment runs.
		if (2 != (i & 2)) {
			PluginExceptionsKt.throwMissingFieldException(i, 2, PropertyDataSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		// An absent name defaults to the empty string rather than null, keeping name non-null as
		// the other constructor requires; for example i = 2 gives name "", content null, style 0
		// and value 0.
		if ((i & 1) == 0) {
			this.name = "";
		} else {
			this.name = name;
		}
		this.title = title;
		if ((i & 4) == 0) {
			this.content = null;
		} else {
			this.content = content;
		}
		if ((i & 8) == 0) {
			this.style = 0;
		} else {
			this.style = style;
		}
		if ((i & 16) == 0) {
			this.value = 0;
		} else {
			this.value = value;
		}
	}
}
