/*
 * Holds one event's title, location and start and end dates as strings, with a getter and setter
 * for each.
 */
package veltenix.prudentialnsurance.model;

/**
 * POJO class for one event of the events list.
 */
public class EventsDTO {

    private String eventTittle;
    private String eventsLocation;
    /**
     * Kept as a string exactly as it was set; nothing here parses or checks the date.
     */
    private String eventsStartDate;
    private String eventsEndDate;

    public String getEventTittle() {
        return eventTittle;
    }

    public void setEventTittle(String eventTittle) {
        this.eventTittle = eventTittle;
    }

    public String getEventsLocation() {
        return eventsLocation;
    }

    public void setEventsLocation(String eventsLocation) {
        this.eventsLocation = eventsLocation;
    }

    public String getEventsStartDate() {
        return eventsStartDate;
    }

    public void setEventsStartDate(String eventsStartDate) {
        this.eventsStartDate = eventsStartDate;
    }

    public String getEventsEndDate() {
        return eventsEndDate;
    }

    public void setEventsEndDate(String eventsEndDate) {
        this.eventsEndDate = eventsEndDate;
    }
}
