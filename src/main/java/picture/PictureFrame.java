/*
 * Reads a picture entry's fields in a fixed order from a ByteReader and keeps them as final
 * values. Equality covers all eight fields, including the image bytes by content, and populate
 * hands the type and bytes to a MediaInfo.Builder.
 */
package picture;

import mediacommon.MediaInfo;
import mediacommon.MetadataList;
import mediacommon.TextCase;

import mediabytes.ByteReader;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class PictureFrame implements MetadataList.Entry {
    public final int bitDepth;
    public final int colorCount;
    public final String description;
    public final int height;
    public final String mimeType;
    public final byte[] pictureData;
    public final int pictureType;
    public final int width;

    public PictureFrame(int pictureType, String mimeType, String description, int width, int height,
                        int bitDepth, int colorCount, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.bitDepth = bitDepth;
        this.colorCount = colorCount;
        this.pictureData = pictureData;
    }

    /**
     * Read order is type, mime length and text, description length and text, width, height, bit
     * depth, color count, then data length and bytes; changing it misreads every later field.
     */
    public static PictureFrame parse(ByteReader reader) {
        int type = reader.readInt();
        int mimeTypeLength = reader.readInt();
        String lowerMimeType = TextCase.toLowerCase(reader.readString(StandardCharsets.US_ASCII, mimeTypeLength));
        int descriptionLength = reader.readInt();
        // Unlike the mime type, the description is decoded as UTF-8 and kept without case
        // conversion.
        String descriptionText = reader.readString(StandardCharsets.UTF_8, descriptionLength);
        int frameWidth = reader.readInt();
        int frameHeight = reader.readInt();
        int depth = reader.readInt();
        int colors = reader.readInt();
        int dataLength = reader.readInt();
        // A negative dataLength makes this allocation throw NegativeArraySizeException; zero gives
        // an empty picture.
        byte[] data = new byte[dataLength];
        reader.readBytes(0, data, dataLength);
        return new PictureFrame(type, lowerMimeType, descriptionText, frameWidth, frameHeight, depth, colors, data);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PictureFrame.class != obj.getClass()) {
            return false;
        }
        PictureFrame pictureFrame = (PictureFrame) obj;
        // Arrays.equals compares the bytes by content, so two frames parsed from identical input
        // are equal even though their arrays are distinct objects.
        return pictureType == pictureFrame.pictureType && mimeType.equals(pictureFrame.mimeType) && description.equals(
                pictureFrame.description) && width == pictureFrame.width && height == pictureFrame.height &&
               bitDepth == pictureFrame.bitDepth && colorCount == pictureFrame.colorCount && Arrays.equals(
                pictureData, pictureFrame.pictureData);
    }

    @Override
    public int hashCode() {
        // Starts from 527 plus pictureType times 31, folds in the other fields with 31, then adds
        // the content hash of the bytes. For example, pictureType 3 starts at 530 times 31, which
        // is 16430.
        return Arrays.hashCode(pictureData) + ((((hashing.HashCombiner.combine(hashing.HashCombiner.combine((527 + pictureType) * 31, 31,
                mimeType), 31, description) + width) * 31 + height) * 31 + bitDepth) * 31 +
                colorCount) * 31;
    }

    @Override
    public String toString() {
        // Only the mime type and description are printed; the dimensions and bytes are left out.
        return "Picture: mimeType=" + mimeType + ", description=" + description;
    }

    @Override
    public void populate(MediaInfo.Builder builder) {
        // Only pictureType and the byte array reach the builder; the text fields and dimensions do
        // not.
        byte[] data = this.pictureData;
        builder.setPicture(pictureType, data);
    }
}
