package huawei.w3.distribute.handler;

/**
 * Opens the page the intent names straight away, signed in or not (joining a conference as a guest).
 */
public class ActivityDistributeHandler extends RouteDistributeHandler {
}
