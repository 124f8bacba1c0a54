package helpers.events;

public interface IEvent {

    /**
     * Callback that receives the clicked item untyped, as an Object.
     */
    void onClick(Object item);

}
