package helpers.events;

public interface IEvent {

    /**
     * Callback that receives the clicked view untyped, as an Object.
     */
    void onClick(Object view);

}
