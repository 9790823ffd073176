/*
 * An unbounded linked queue in which producers append by swapping the producer (tail) pointer with
 * getAndSet and then linking the old tail to the new node. poll advances a consumer pointer that
 * always refers to a value-less sentinel. Both pointers start at one shared empty node, and
 * isEmpty treats them being equal as empty. offer and poll meet only through node links. A
 * producer that has swapped but not yet linked leaves a null link, which is why poll can spin.
 * poll reads and advances consumerNode without compare-and-set, so it assumes one consumer thread.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LockFreeQueue<T> implements Queue2<T> {


    public final AtomicReference<Node<T>> producerNode;
    public final AtomicReference<Node<T>> consumerNode;

    public LockFreeQueue() {
        this.producerNode = new AtomicReference<Node<T>>();
        this.consumerNode = new AtomicReference<Node<T>>();
        Node<T> node = new Node<T>(0);
        setConsumerNode(node);
        exchangeProducerNode(node); // this ensures correct construction: StoreLoad
    }

    @Override
    public void clear() {
        // Drains by polling and discarding elements until poll yields null or the two pointers
        // meet.
        while (poll() != null && !isEmpty()) {
        }
    }

    @Override
    public boolean isEmpty() {
        // A producer that is partway through offer has already moved producerNode, so this reports
        // false before its element is reachable.
        return getConsumerNode() == getProducerNode();
    }

    @Override
    public boolean offer(T value) {
        if (value == null) {
            throw new NullPointerException("Null is not a valid element");
        }

        // Swapping first means concurrent producers each receive a distinct predecessor, so every
        // node is linked exactly once. Between the swap and the link, the predecessor's next stays
        // null.
        final Node<T> nextNode = new Node<T>(value);
        final Node<T> prevProducerNode = exchangeProducerNode(nextNode);
        // lazySet is an ordered store, so the value written in the node's constructor is visible
        // before the node is reachable from the chain.
        prevProducerNode.lazySet(nextNode);
        return true;
    }

    @Nullable3
    @Override
    public T poll() {
        Node<T> currConsumerNode = loadConsumerNode(); // don't load twice, it's alright
        Node<T> nextNode = currConsumerNode.get();
        if (nextNode != null) { // we have to null out the value because we are going to hang on to the node
            final T nextValue = nextNode.takeValue();
            // The value is taken before the pointer advances, so the new sentinel is already
            // empty. A plain lazySet is enough because only the single consumer moves this
            // pointer.
            setConsumerNode(nextNode);
            return nextValue;

        } else if (currConsumerNode != getProducerNode()) {

            // a producer has swapped the node but not linked it yet; spin until it does
            do {
                // The link is certain to appear because the producer that moved producerNode is
                // between its swap and its lazySet.
                nextNode = currConsumerNode.get();
            }
            while (nextNode == null);
            final T nextValue = nextNode.takeValue();
            setConsumerNode(nextNode);
            return nextValue;

        } else {
            // A null link while the sentinel still equals producerNode means no offer has started,
            // so the queue is empty.
            return null;
        }
    }

    public Node<T> loadConsumerNode() {
        return consumerNode.get();
    }

    public Node<T> getConsumerNode() {
        return consumerNode.get();
    }

    public Node<T> getProducerNode() {
        return producerNode.get();
    }

    public void setConsumerNode(Node<T> value) {
        consumerNode.lazySet(value);
    }

    public Node<T> exchangeProducerNode(Node<T> value) {
        return producerNode.getAndSet(value); // this ensures correct construction: StoreLoad
    }

    @Override
    public boolean offerAll(T v1, T v2) {
        offer(v1);
        offer(v2);
        return true;
    }

    /**
     * Each node is an AtomicReference to its successor, so links use the inherited get and
     * lazySet. value is a plain field, read only after the link to this node has been seen.
     */
    public static final class Node<E> extends AtomicReference<Node<E>> {
        private static final long serialVersionUID = 2404266111789071508L;

        public Node() {

        }

        public E takeValue() {
            final E v = value;
            value = null;
            return v;
        }

        public E getValue() {
            return value;
        }

        public Node<E> getNext() {
            return get();
        }

        public void setNext(Node<E> node) {
            lazySet(node);
        }

        public void setValue(E value) {
            this.value = value;
        }

        public E value;

        public Node(E value) {
            this.value = value;
        }

        /**
         * This constructor creates a node with no value; the queue uses it for its first sentinel.
         */
        public Node(int ignored) {
        }
    }
}
