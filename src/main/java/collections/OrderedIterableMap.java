/*
 * Keeps key/value entries in insertion order in a doubly linked list of Node objects, with head
 * and tail as its ends, and finds keys by a linear scan from head. Iterators returned by
 * iterator() and liveIterator() are recorded in a weak-keyed map. remove() notifies every recorded
 * listener before it unlinks a node, so each can move its position off that node while the node's
 * prev and next links are still intact. equals, hashCode and toString all walk the entries in
 * order through iterator().
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class OrderedIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Weak keys let an iterator drop out of this map once nothing else holds it; remove only reads
     * the key set, and the Boolean values are not read by any shown code.
     */
    public WeakHashMap<RemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();
    /**
     * head and tail are both null exactly when the list is empty, because append fills both on the
     * first insert and removing the last node clears both.
     */
    public Node<K, V> head;
    /**
     * Count of linked nodes, raised by append and lowered by remove only when the key was found.
     */
    public int size = 0;
    public Node<K, V> tail;

    /**
     * Key and value are fixed, while next and prev are rewritten by append and remove and cleared
     * once a node is unlinked.
     */
    public static class Node<K, V> implements java.util.Map.Entry<K, V> {
        public Node<K, V> next;
        public Node<K, V> prev;
        public final K key;
        public final V value;

        @Override
        public boolean equals(Object other) {
            boolean bool = true;
            if (other == this)
                return true;
            // Only another Node can be equal, so a different Map.Entry implementation with the
            // same key and value compares unequal.
            if (!(other instanceof Node))
                return false;
            // Calls equals on this node's key and value, so both must be non-null here.
            if (!this.key.equals(((Node) other).key) || !this.value.equals(((Node) other).value))
                bool = false;
            return bool;
        }

        @Override
        public K getKey() {
            return this.key;
        }

        @Override
        public V getValue() {
            return this.value;
        }

        @Override
        public int hashCode() {
            // XOR of the key and value hashes; for example, key hash 6 and value hash 3 give 5.
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override
        public V setValue(V newValue) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return "" + this.key + "=" + this.value;
        }

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }
    }

    public interface RemovalListener<K, V> {
        void onNodeRemoved(OrderedIterableMap.Node<K, V> node);
    }

    /**
     * Walks from cursor to stop inclusive in the direction set by nextNode; stop is fixed at
     * construction, so nodes appended later are not visited.
     */
    public static abstract class LinkedIterator<K, V> implements Iterator, RemovalListener<K, V> {
        public Node<K, V> cursor;
        public Node<K, V> stop;

        // Keeps the cursor and the end marker valid when a node is unlinked during iteration.
        @Override
        public void onNodeRemoved(Node<K, V> removed) {
            Node<K, V> node = this.stop;
            // The one remaining node to visit was removed, so both positions are cleared and
            // iteration ends.
            if (node == removed && removed == this.cursor) {
                this.cursor = null;
                this.stop = null;
            }
            Node<K, V> node3 = this.stop;
            if (node3 == removed)
                this.stop = previousNode(node3);
            Node<K, V> node2 = this.cursor;
            if (node2 == removed) {
                node3 = this.stop;
                // Skips past the removed node unless it was the last one to visit, e.g. forward
                // over A,B,C with cursor at B: removing B moves the cursor to C.
                if (node2 != node3 && node3 != null) {
                    removed = nextNode(node2);
                } else {
                    removed = null;
                }
                this.cursor = removed;
            }
        }

        @Override
        public Object next() {
            Node<K, V> node = this.cursor;
            Node<K, V> node2 = this.stop;
            Node<K, V> node1 = null;
            // Stops advancing once the stop node is returned, so after returning it the cursor
            // becomes null and hasNext turns false.
            if (node != node2 && node2 != null)
                node1 = nextNode(node);
            this.cursor = node1;
            // Once exhausted this returns null instead of throwing.
            return node;
        }

        public abstract Node<K, V> nextNode(Node<K, V> node);

        public abstract Node<K, V> previousNode(Node<K, V> node);

        public LinkedIterator(Node<K, V> start, Node<K, V> end) {
            this.stop = end;
            this.cursor = start;
        }

        @Override
        public boolean hasNext() {
            return (this.cursor != null);
        }
    }

    public static class ForwardIterator<K, V> extends LinkedIterator<K, V> {
        public ForwardIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override
        public OrderedIterableMap.Node<K, V> nextNode(OrderedIterableMap.Node<K, V> node) {
            return node.next;
        }

        @Override
        public OrderedIterableMap.Node<K, V> previousNode(OrderedIterableMap.Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Follows prev links, so the start node must lie at or after the end node in list order.
     */
    public static class BackwardIterator<K, V> extends LinkedIterator<K, V> {
        public BackwardIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override
        public OrderedIterableMap.Node<K, V> nextNode(OrderedIterableMap.Node<K, V> node) {
            return node.prev;
        }

        @Override
        public OrderedIterableMap.Node<K, V> previousNode(OrderedIterableMap.Node<K, V> node) {
            return node.next;
        }
    }

    // Iterator that also sees entries appended after it was created.
    public class LiveIterator implements Iterator, RemovalListener<K, V> {
        /**
         * Last node returned by next, or null after walking off the end.
         */
        public OrderedIterableMap.Node<K, V> current;
        /**
         * While true, the next call to next starts from the current head, so appends made before
         * the first call are still seen.
         */
        public boolean atStart = true;

        @Override
        public void onNodeRemoved(OrderedIterableMap.Node<K, V> removed) {
            OrderedIterableMap.Node<K, V> node = this.current;
            if (removed == node) {
                // Steps back to the predecessor so the following next() lands on the removed
                // node's successor; if the head was removed, atStart is reset so next() reads the
                // new head.
                this.current = node.prev;
                this.atStart = (this.current == null);
            }
        }

        @Override
        public Object next() {
            Node node2;
            if (this.atStart) {
                this.atStart = false;
                node2 = OrderedIterableMap.this.head;
            } else {
                node2 = this.current;
                if (node2 != null) {
                    // Reads the live next link, which is how nodes appended after creation get
                    // visited.
                    node2 = node2.next;
                } else {
                    node2 = null;
                }
            }
            this.current = node2;
            return node2;
        }

        @Override
        public boolean hasNext() {
            boolean bool;
            if (this.atStart) {
                // Checks head at call time, not at creation.
                bool = (OrderedIterableMap.this.head == null);
            } else {
                Node<K, V> node = this.current;
                if (node == null || node.next == null) {
                    bool = true;
                } else {
                    bool = false;
                }
            }
            // bool marks that nothing remains, so the result is its negation.
            return bool ^ true;
        }

        public LiveIterator() {}
    }

    @Override
    public boolean equals(Object other) {
        boolean bool = true;
        if (other == this)
            return true;
        if (!(other instanceof OrderedIterableMap))
            return false;
        OrderedIterableMap otherMap = (OrderedIterableMap) other;
        // Unequal sizes can never match, so no walk is needed.
        if (this.size != otherMap.size)
            return false;
        Iterator<Map.Entry<K, V>> iterator = iterator();
        Iterator otherIterator = otherMap.iterator();
        // Compares entries pairwise in order, so the same entries in a different order make the
        // maps unequal.
        while (iterator.hasNext() && otherIterator.hasNext()) {
            Map.Entry entry = iterator.next();
            Object object = otherIterator.next();
            if ((entry == null && object != null) || (entry != null && !entry.equals(object)))
                return false;
        }
        if (iterator.hasNext() || otherIterator.hasNext())
            bool = false;
        return bool;
    }

    /**
     * Linear scan from head returning the first match or null; stored keys must be non-null
     * because equals is called on them.
     */
    public Node<K, V> findNode(K key) {
        Node<K, V> node = this.head;
        while (node != null && !node.key.equals(key))
            node = node.next;
        return node;
    }

    public LiveIterator liveIterator() {
        LiveIterator liveIterator = new LiveIterator();
        // Registered so remove can tell this iterator to move off a removed node.
        this.iterators.put(liveIterator, Boolean.valueOf(false));
        return liveIterator;
    }

    public Node<K, V> append(K key, V value) {
        Node<K, V> node2 = new Node<K, V>(key, value);
        // No duplicate check: appending an existing key adds a second node, and findNode will
        // still return the earlier one.
        this.size++;
        Node<K, V> node1 = this.tail;
        if (node1 == null) {
            this.head = node2;
        } else {
            node1.next = node2;
            node2.prev = node1;
        }
        this.tail = node2;
        return node2;
    }

    /**
     * Returns the existing value and leaves it unchanged, or appends and returns null.
     */
    public V putIfAbsent(K key, V value) {
        Node<K, V> node = findNode(key);
        if (node != null)
            return node.value;
        append(key, value);
        return null;
    }

    public V remove(K key) {
        Node<K, V> node = findNode(key);
        if (node == null)
            return null;
        this.size--;
        // Listeners run before unlinking because their handlers read the removed node's prev and
        // next links.
        if (!this.iterators.isEmpty())
            for (RemovalListener<K, V> removalListener : this.iterators.keySet())
                removalListener.onNodeRemoved(node);
        Node<K, V> node1 = node.prev;
        Node<K, V> node2 = node.next;
        if (node1 != null) {
            node1.next = node2;
        } else {
            this.head = node2;
        }
        // Read again from the node itself, because node2 was only a local copy.
        node2 = node.next;
        if (node2 != null) {
            node2.prev = node1;
        } else {
            this.tail = node1;
        }
        // Clears the removed node's links so it no longer points into the list.
        node.next = null;
        node.prev = null;
        return node.value;
    }

    @Override
    public int hashCode() {
        // A sum does not depend on order, while equals does, so maps that compare equal still get
        // the same hash.
        Iterator<Map.Entry<K, V>> iterator = iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Map.Entry entry = iterator.next();
            i += entry.hashCode();
        }
        return i;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // Captures the current tail as the stop, and each call adds another entry to the weak map.
        ForwardIterator<K, V> iterator = new ForwardIterator<K, V>(this.head, this.tail);
        this.iterators.put(iterator, Boolean.valueOf(false));
        return iterator;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            // Separators go only between entries, giving for example [a=1, b=2], and an empty map
            // gives [].
            stringBuilder.append(((Map.Entry) iterator.next()).toString());
            if (iterator.hasNext())
                stringBuilder.append(", ");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
