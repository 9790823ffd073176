/*
 * Reverses a two-key XOR over a string. Nested classes create ApiClient instances and register
 * typed DraftStore keys, whose names come from helper calls.
 */
package unnamed;

public final class StringDecoder3 {
    /**
     * obj must be a String. The loop walks from the last char to the first, XORing with '\t' (9)
     * and 26 in turn, so each position's key depends on its distance from the end. For length 3,
     * indexes 2 and 0 use 9 and index 1 uses 26, so an 'A' (65) at index 2 becomes 'H' (72). XOR
     * undoes itself, so decoding twice gives back the input.
     */
    public static String decode(Object obj) {
        String str = (String) obj;
        char[] cArr = new char[str.length()];
        int length = cArr.length - 1;
        while (true) {
            int myLength = length;
            // Each pass makes two checks so the loop stops whether the length is odd or even. An
            // empty string returns at once.
            if (myLength < 0) {
                return new String(cArr);
            }
            int myLength2 = myLength - 1;
            cArr[myLength] = (char) (str.charAt(myLength) ^ '\t');
            if (myLength2 < 0) {
                return new String(cArr);
            } else {
                length = myLength2 - 1;
                cArr[myLength2] = (char) (str.charAt(myLength2) ^ 26);
            }
        }
    }

    
    public static class KeysA {
        public static final ApiClient client = ApiClient.create(ShapeDrawables.decryptString(""));
        
        /**
         * The register calls run in declaration order when KeysA is first initialized, after
         * client is created.
         */
        public static DraftStore<int[]> key1 = client.register(ApiClient.fromString(""));
        public static DraftStore<Integer> key2 = client.register(ShapeDrawables.decryptString(""));
        public static DraftStore<Integer> key3 = client.register(ApiClient.fromString(""));
        public static DraftStore<Integer> key4 = client.register(ShapeDrawables.decryptString(""));
        public static DraftStore<Integer> key5 = client.register(ApiClient.fromString(""));
        public static DraftStore<Integer> key6 = client.register(ShapeDrawables.decryptString(""));
        public static DraftStore<Integer> key7 = client.register(ApiClient.fromString(""));
        public static DraftStore<int[]> key8 = client.register(ShapeDrawables.decryptString(""));
        public static DraftStore<Integer> key9 = client.register(ApiClient.fromString(""));
        public static DraftStore<Integer> key10 = client.register(ShapeDrawables.decryptString(""));
        public static DraftStore<Integer> key11 = client.register(ApiClient.fromString(""));

    }

    
    public static class KeysB {
        public static final ApiClient client = ApiClient.create(ConfigHelper.fromString(""));

    }

    
    public static class KeysC {
        public static final ApiClient client = ApiClient.create(ApiClient.fromString(""));
        
        public static DraftStore<Integer> key1 = client.register("");
        public static DraftStore<Integer> key2 = client.register(BeautyConfig2.fromString(""));
        public static DraftStore<Integer> key3 = client.register(ApiClient.fromString(""));

    }
}
