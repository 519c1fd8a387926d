/*
 * Final subclass of PrecedingSiblingCounter that passes 0 and 1 as its constructor's min and max
 * and replaces toString with a fixed string. The string is built once, when the class initializes,
 * by the private decode helper, which XORs every character with a key picked by its index modulo
 * 7.
 */
package ltd.icecold.orangeengine.support;

public final class FinalPrecedingSiblingCounter extends PrecedingSiblingCounter {

    private static final String TEXT = decode("");

    public FinalPrecedingSiblingCounter() {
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
                    key = 88;
                    break;
                case 1:
                    key = 72;
                    break;
                case 2:
                    key = 96;
                    break;
                case 3:
                    key = 28;
                    break;
                case 4:
                    key = 100;
                    break;
                case 5:
                    key = 110;
                    break;
                default:
                    key = 105;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning hands back the pooled instance, so equal decoded strings share one object.
        return new String(chars).intern();
    }

}
