// Stand-in for the seller backend: one area's endpoints and the state behind them.
package stubserver;

public interface Routes {
    void register(ApiServer server);

    /** Reloads this area's state from its seed file. */
    void reset();
}
