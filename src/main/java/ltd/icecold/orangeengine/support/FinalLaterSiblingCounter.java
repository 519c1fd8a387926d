/*
 * Final subclass of LaterSiblingCounter that passes 0 and 1 as its constructor's min and max and
 * overrides toString to return a fixed string. That string is produced once at class
 * initialization by the private decode helper, which XORs each character with a key chosen by its
 * position modulo 7.
 */
package ltd.icecold.orangeengine.support;

public final class FinalLaterSiblingCounter extends LaterSiblingCounter {

    private static final String TEXT = decode("");

    public FinalLaterSiblingCounter() {
        super(0, 1);
    }

    @Override
    public String toString() {
        return TEXT;
    }

    // XOR-decodes an embedded string with a repeating seven-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 48;
                    break;
                case 1:
                    key = 74;
                    break;
                case 2:
                    key = 116;
                    break;
                case 3:
                    key = 110;
                    break;
                case 4:
                    key = 60;
                    break;
                case 5:
                    key = 27;
                    break;
                default:
                    key = 66;
                    break;
            }
            // XOR with the same key sequence undoes itself, so index 7 reuses the key of index 0
            // and the pattern repeats.
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
