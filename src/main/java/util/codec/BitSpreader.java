package util.codec;

public final class BitSpreader {
    // Moves each of the low 16 bits to twice its position, leaving the odd bits clear.
    public static int spreadBits(int value) {
        // Bits above 15 are dropped first, so the shifts below cannot push a high bit into the
        // result.
        value &= 0xFFFF;
        // Each step halves the block size; for example, 0b1011 (0xB) becomes 0b1000101 (0x45).
        value = (value | value << 8) & 0x00FF00FF;
        value = (value | value << 4) & 0x0F0F0F0F;
        value = (value | value << 2) & 0x33333333;
        return (value | value << 1) & 0x55555555;
    }


}
