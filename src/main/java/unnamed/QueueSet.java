package unnamed;

public class QueueSet {
       /**
        * Each queue is bounded at 256 entries; slots has room for 32.
        */
       public Queue<Event2> primaryQueue = new BoundedQueue<>(256);
       public Queue<Event2> secondaryQueue = new BoundedQueue<>(256);
       public Queue<Slot> pendingQueue = new BoundedQueue<>(256);
       public Slot[] slots = new Slot[32];
}
