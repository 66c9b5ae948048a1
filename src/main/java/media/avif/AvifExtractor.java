/*
 * Recognises the file type by peeking at the start of the stream. All reading, seeking and output
 * setup is handed to a single-sample extractor fixed to image/avif. sniff only peeks, so the
 * input's read position is not consumed before read runs.
 */
package media.avif;

import extractor.DefaultExtractorInput;
import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.PositionHolder;
import extractor.SingleSampleExtractor;

import parsing.ParsableByteArray;

public final class AvifExtractor implements Extractor {
    public final SingleSampleExtractor delegate = new SingleSampleExtractor(-1, -1, "image/avif");
    /**
     * Four-byte scratch buffer reused for each field peeked in sniff.
     */
    public final ParsableByteArray scratch = new ParsableByteArray(4);

    public AvifExtractor() {
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        // The input must be a DefaultExtractorInput, or the cast throws.
        DefaultExtractorInput extractorInput = (DefaultExtractorInput) input;
        // Skips the four-byte box size field, so the next peek lands on the box type.
        extractorInput.advancePeekPosition(4, false);
        ParsableByteArray buffer = this.scratch;
        buffer.reset(4);
        extractorInput.peekFully(buffer.data, 0, 4, false);
        // 'ftyp' box type
        if (buffer.readInt() != 1718909296) {
            return false;
        }
        // Resetting before each peek makes readInt start from byte 0 again. The peek position has
        // already moved on, so this reads the four bytes after the type.
        buffer.reset(4);
        extractorInput.peekFully(buffer.data, 0, 4, false);
        // 'avif' major brand
        return buffer.readInt() == 1635150182;
    }

    @Override
    public final void release() {
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) {
        return this.delegate.read(input, positionHolder);
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.delegate.init(output);
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.delegate.seek(position, timeUs);
    }
}
