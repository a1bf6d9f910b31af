/*
 * Holds the app's fixed strings and numbers as static members, grouped into nested classes, so
 * other code can refer to them by class and name instead of literals. API_URLs builds relative
 * endpoint paths by joining a controller prefix such as "Driver/" to an action name, while three
 * public base fields start empty and can be reassigned. The other classes hold request and result
 * codes, extra keys, TinyDB keys, language codes, role names, and a few fixed URLs and paths.
 * Members depend on each other only inside API_URLs, where each prefix must be initialized before
 * the paths built from it.
 */
package com.zalsavio.zalsavio.util;

public class Constants {

    /**
     * None of the endpoint paths here carry a scheme or host. Each is a controller prefix plus an
     * action name: Driver + "GetActiveDrivers" gives "Driver/GetActiveDrivers".
     */
    public static class API_URLs {
        /**
         * These three fields are not final and start empty, so any code may assign them at
         * runtime; they are the only mutable public fields in Constants. The webSocketURL field
         * here is separate from the webSocketURL nested class further down.
         */
        public static String mainURLApi = "", DriverLocation = "", webSocketURL="";

        /**
         * Each prefix ends with a slash, so joining it to an action name needs no extra separator.
         * The prefixes must stay declared above the paths that use them, because a static
         * initializer cannot read a later field by its simple name.
         */
        private static String Account = "Account/";
        private static String Admin = "Admin/";
        private static String Driver = "Driver/";
        private static String Company = "Company/";
        private static String CompanyDashboard = "CompanyDashboard/";
        private static String CompanyStore = "CompanyStore/";
        private static String Warehouse = "Warehouse/";
        private static String Request = "Request/";
        private static String Lookup = "Lookup/";
        private static String Notification = "Notification/";



        /**
         * These final paths are evaluated once, when API_URLs is initialized, and keep the prefix
         * values held at that moment.
         */
        public static final String Login = Account + "Login";
        public static final String ResetPassword = Account + "ResetPassword";
        public static final String GetAppVersion = Account + "GetAppVersion";
        public static final String GetStoresByDriverID = Driver + "GetStoresByDriverID";
        public static final String GetDriverStoreItems = Driver + "GetDriverStoreItems";
        public static final String GetActiveDrivers = Driver + "GetActiveDrivers";
        public static final String UpdateDriverDeviceID = Driver + "UpdateDriverDeviceID";
        public static final String UpdateCompanyDeviceID = Company + "UpdateCompanyDeviceID";
        public static final String UpdateShipmentStatus = Request + "UpdateShipmentStatus";
        public static final String UpdateShipmentRequestStatus = Request + "UpdateShipmentRequestStatus";
        public static final String TakeActionOnTransferredItems = Request + "TakeActionOnTransferredItems";
        public static final String UpdateStoreShipmentsStatus = Request + "UpdateStoreShipmentsStatus";
        public static final String PostShipmentItemPhotos = Request + "PostShipmentItemPhotos";
        public static final String GetStoreShippmentItemByItemStatus = Request + "GetStoreShippmentItemByItemStatus";
        public static final String GetDriverRunSheetByDriverId = Request + "GetDriverRunSheetByDriverId";
        /**
         * The field name and the action differ: this resolves to "Admin/SearchStoreShipments", so
         * searching for the field name will not find the action.
         */
        public static final String SearchShipments = Admin + "SearchStoreShipments";
        public static final String AssignShipmentItemsDriver = Admin + "AssignShipmentItemsDriver";
        public static final String GetAllActiveReturnReasons = Lookup + "GetAllActiveReturnReasons";
        public static final String GetAllActiveCountries = Lookup + "GetAllActiveCountries";
        public static final String GetAllActiveCities = Lookup + "GetAllActiveCities";
        public static final String GetAllActiveAreas = Lookup + "GetAllActiveAreas";
        public static final String GetProductTypeSettings = Lookup + "GetProductTypeSettings";
        public static final String IsExistRefrenceNumber = Lookup + "IsExistRefrenceNumber";
        /**
         * The query string is part of the constant, so this call always asks for batch 1 with 100
         * entries: "Notification/GetAllNotifications?batch=1&batchSize=100". Any further parameter
         * must be added with "&", not "?". It does not use Other.batchSize, which is 50.
         */
        public static final String GetNotificationByNotifiedTo = Notification + "GetAllNotifications?batch=1&batchSize=100";
        public static final String GetShipmentItemActionsWithMatchingItem = Company + "GetShipmentItemActionsWithMatchingItem";
        public static final String GetShipmentItemActions = Company + "GetShipmentItemActions";
        public static final String GetAllCouriers = Driver + "GetAllCouriers";
        public static final String UpdateDriverLocation = Driver + "UpdateDriverLocation";
        public static final String ReattemptItemsAction = Request + "ReattemptItemsAction";
        public static final String GetReturnedCard = CompanyDashboard + "GetReturnedCard";
        public static final String GetFullPendingDeliveryCard = CompanyDashboard + "GetFullPendingDeliveryCard";
        public static final String GetCollectionReadyToReceiveCard = CompanyDashboard + "GetCollectionReadyToReceiveCard";
        public static final String GetFullDeliveredCard = CompanyDashboard + "GetFullDeliveredCard";
        public static final String GetCollectionPendingCard = CompanyDashboard + "GetCollectionPendingCard";
        public static final String GetItemAssignedToDriverCard = CompanyDashboard + "GetItemAssignedToDriverCard";
        public static final String GetReceivedCollectionCard = CompanyDashboard + "GetReceivedCollectionCard";
        public static final String GetInWarehouseCard = CompanyDashboard + "GetInWarehouseCard";
        public static final String GetCompanyInvoices = Company + "GetCompanyInvoices";
        public static final String GetCompanyDeliveryFeesForShipment = Company + "GetCompanyDeliveryFeesForShipment";
        public static final String ConfirmedCompanySettlementRecords = Company + "ConfirmedCompanySettlementRecords";
        public static final String GetCompanySettlementReport = Company + "GetCompanySettlementReport";
        public static final String AddNewShipment = Company + "AddNewShipment";
        public static final String GetAllCompaniesTiny = Company + "GetAllCompaniesTiny";
        public static final String GetCompanyStoreByCompanyId = CompanyStore + "GetCompanyStoreByCompanyId";
        /**
         * Resolves to "Warehouse/GetAllOperationWarehouses"; the action name differs from the
         * field name.
         */
        public static final String GetAllWarehouses = Warehouse + "GetAllOperationWarehouses";
        /**
         * Uses the Admin prefix, not Warehouse, so the path is
         * "Admin/GetWarehouseShippmentItemByAwb".
         */
        public static final String GetWarehouseShippmentItemByAwb = Admin + "GetWarehouseShippmentItemByAwb";
        public static final String AssignItemsToCourier = Request + "AssignItemsToCourier";
        public static final String RequestTransferItems = Request + "RequestTransferItems";
        /**
         * Some names from here on are upper case, but the values are built the same way as the
         * ones above.
         */
        public static final String GET_DASHBOARD_DATA = CompanyDashboard + "GetDashboardCards";
        public static final String GET_COLLECTION_UNDER_PROGRESS_DATA = CompanyDashboard + "GetCollectionUnderProgressCards";
        public static final String GET_COLLECTION_READY_TO_RECEIVE_RECORDS = Company + "GetCollectionReadyToReceiveRecords";
        public static final String GET_DASHBOARD_RECORDS = CompanyDashboard + "GetDashboardRecords";
        public static final String GetReceivedCollectionRecords = CompanyDashboard + "GetReceivedCollectionRecords";
        /**
         * CANCEL_SHIPMENT resolves to exactly the same path as UpdateShipmentRequestStatus,
         * "Request/UpdateShipmentRequestStatus", so the two strings are interchangeable and only
         * the names differ.
         */
        public static final String CANCEL_SHIPMENT = Request + "UpdateShipmentRequestStatus";
        public static final String GET_SHIPMENT_FOR_EDIT = Company + "GetShipmentForEdit";
        public static final String UPDATE_SHIPMENT = Company + "UpdateShipment";
        public static final String GetChatRoom = Notification + "GetChatRoom";
        public static final String GetUserChatRooms = Notification + "GetUserChatRooms";
        public static final String GetMainCountryID = Company + "GetMainCountryID";
        /**
         * These two paths end in "?DriverID=" and are complete only once the caller appends the
         * id: UPDATE_DRIVER_SORTING + 7 gives "Driver/UpdateDriverSorting?DriverID=7".
         */
        public static final String UPDATE_DRIVER_SORTING = Driver + "UpdateDriverSorting?DriverID=";
        public static final String GET_DRIVER_SORTING = Driver + "GetDriverSorting?DriverID=";



    }

    /**
     * The nested classes from here on are inner classes, but their members are compile-time
     * constants, so they are read as SupportURL.supportURL without any instance.
     */
    public class SupportURL {
        public static final String supportURL = "http://helpdesk.example/";
    }


    public class ConstantBeforAPiToken {
        /**
         * Ends with a space, so constantBeforAPiToken + token gives a value of the form "Bearer
         * <token>" with no further formatting.
         */
        public static final String constantBeforAPiToken = "Bearer ";
    }

    public class playstore_App_URL {
        /**
         * Ends with "id=", so an application id must be appended to form a complete store link.
         */
        public static final String playstore_App_URL = "https://play.google.com/store/apps/details?id=";
    }

    public class webSocketURL {
        /**
         * This value is fixed, unlike API_URLs.webSocketURL, which starts empty and can be
         * assigned; code must name the one it means.
         */
        public static final String webSocketURL = "ws://192.168.1.122/LM.Zalsavio.LocaterApi/ws";
    }

    public class language {
        /**
         * LocaleManager compares these two-letter codes with the device locale's language, so they
         * must stay in this lowercase form.
         */
        public static final String English = "en";
        public static final String Arabic = "ar";

    }

    public class Login_role {

        /**
         * Role names kept as plain strings. Both matches the wording of Enums.DriverType.Both,
         * whose int value is 3, but nothing in this code ties the two together.
         */
        public static final String Driver = "Driver";
        public static final String Courier = "Courier";
        public static final String Company = "Company";
        public static final String Admin = "Admin";
        public static final String Both = "Both";

    }

    public class Fragments_tags {
        /**
         * Each tag equals its fragment's name, so tags stay unique as long as the names differ.
         */
        public static final String MainScreenDriverFragment = "MainScreenDriverFragment";

        public static final String NotificationsFragment = "NotificationsFragment";

    }

    public class Request_code {
        /**
         * Request codes 11 and 12 are far from the 111 to 120 range of Result_code, so the two
         * groups never share a value.
         */
        public static final int CALL_PHONE = 12;
        public static final int takePhotoRequestCode = 11;

    }

    public class Result_code {
        /**
         * Values run from 111 to 120 with 113 skipped. Each value is distinct, so a caller can
         * tell results apart by code alone.
         */
        public static final int resultQRCode = 111;
        public static final int resultTakeCameraPhotoCode = 112;
        public static final int resultStoreItemLocationCode = 114;
        public static final int assignDriver = 115;
        public static final int resultCheckAWBQRCode = 116;
        public static final int resultImagesFromGalleryPhoto = 117;
        public static final int calenderRangeController = 118;

        public static final int driverPickup = 119;
        public static final int newShipment = 120;

    }

    public class PutExtra_Keys {
        /**
         * Keys for putting and reading extras. The writer and the reader must use the same
         * constant, because an extra read under a different key just comes back absent.
         */
        public static final String itemsForBarcode = "itemsForBarcode";
        public static final String shipmentsModel = "shipmentsModel";
        public static final String ExtScanBarcodeObj = "ExtScanBarcodeObj";
        public static final String resultQR = "resultQR";
        public static final String storeName = "storeName";
        public static final String pickupDriver = "pickupDriver";
        public static final String versionApp = "versionApp";
        public static final String barcodeStatment = "barcodeStatment";
        public static final String barcodeStatmentFromStoreItem = "barcodeStatmentFromStoreItem";
        public static final String qrFromReturnedStore = "qrFromReturnedStore";
        public static final String checkAWB = "checkAWB";
        public static final String arrivedTrip = "arrivedTrip";
        public static final String sub_activity = "sub_activity";
        public static final String updateStatus = "updateStatus";

        // Company Dashboard Fragments
        public static final String CompanyDashboardInnerTitle = "CompanyDashboardInnerTitle";
        public static final String CompanyDashboardInnerType = "CompanyDashboardInnerType";
        public static final String CompanyDashboardDate = "CompanyDashboardDate";
        public static final String companyTrackShipments = "companyTrackShipments";
        public static final String awbInGalleryPhoto = "awbInGalleryPhoto";
        public static final String ArrayPhotoFromGallery = "ArrayPhotoFromGallery";
        public static final String shipmentsItemIDInGalleryPhoto = "shipmentsItemIDInGalleryPhoto";
        /**
         * The stored key is "shipment_id", not the field name "shipmentId".
         */
        public static final String shipmentId = "shipment_id";

        public static final String awbExtra = "awbExtra";
        public static final String StoresModel = "StoresModel";
        public static final String cancelTrip = "cancelTrip";
        public static final String configFirebaseModel = "configFirebaseModel";
        public static final String lat = "lat";
        public static final String lng = "lng";

        // to search
        public static final String driverID = "driverID";
        public static final String storeID = "storeID";
        public static final String warehouseID = "warehouseID";
        public static final String driverType = "driverType";
        /**
         * dateFrom and dateTo are separate keys, so a date range needs both to be put and read.
         */
        public static final String dateFrom = "dateFrom";
        public static final String dateTo = "dateTo";

    }

    public class TinyDB_Keys {
        /**
         * Keys into TinyDB storage. LocaleManager reads appLanguageKey to find the saved language.
         */
        public static final String appLanguageKey = "appLanguageKey";
        public static final String isLogin = "isLogin";
        public static final String loginToken = "loginToken";
        public static final String UserLoginInfoModel = "UserLoginInfoModel";
        public static final String lastOpenApp = "lastOpenApp";

        public static final String whatsAppMessage = "whatsAppMessage";
        public static final String itemsPicturesFolder = "itemsPicturesFolder";

        public static final String companyCodeCounter = "companyCodeCounter";
        public static final String lastCompanyCodeCounter = "lastCompanyCodeCounter";
        public static final String country = "country";
        public static final String cmpanyBranchInfo = "cmpanyBranchInfo";
        public static final String countryCode = "countryCode";

        public static final String lastFirebaseNotification = "lastFirebaseNotification";
        public static final String firebaseToken = "firebaseToken";
        /**
         * Unlike the keys around it, this one is stored as "is_chat_open", so the field name and
         * the stored key differ.
         */
        public static final String isChatOpen = "is_chat_open";

        public static final String configFirebaseList = "configFirebaseList";
        public static final String configFirebaseCompany = "configFirebaseCompany";

    }

    // Folder Name
    public class DirectoryPath {
        /**
         * The path contains the package name com.zalsavio.zalsavio and has no leading slash, so it
         * is relative to whatever root it is joined to.
         */
        public static final String ItemsPicturesPath = "Android/data/com.zalsavio.zalsavio/files/Pictures";
    }

    public class Other {
        /**
         * A batch size of 50, separate from the batchSize of 100 written into the notifications
         * path in API_URLs.
         */
        public static final int batchSize = 50 ;
    }


}
