// Stand-in for okio's Options (not served here): holds the select trie as given.
package bytebuf;

public final class SelectOptions {

    public final int[] trie;

    public SelectOptions(int... trie) {
        this.trie = trie;
    }
}
