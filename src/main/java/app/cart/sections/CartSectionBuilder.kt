/*
 * Turns deal collections and vouchers into a flat list of listing rows, plus tab entries that
 * point at ranges of row indices in that list. buildAllSections drives the full screen: an
 * optional intro banner comes first. Each top-level collection then becomes a personal-deals
 * swimlane, a bundles swimlane, or header, description and grid rows via addCollectionCards, and
 * vouchers come last. Every product card goes through mapCollectionCards, which attaches tracking
 * data, refreshes the product against the cart source and passes the result to the verify call.
 * Tab ranges are only correct while the row counter is advanced in the same order, and by the same
 * amounts, as rows are appended.
 */
package app.cart.sections

import ageverification2.AgeRestrictionChecker
import ageverification2.ProductItemMapper
import app.agecheck.AppColors
import app.analytics2.FlagProvider
import app.cart.SyncSource
import app.R
import app.cart.refreshItem
import app.cart.model.Collection
import app.cart.model.Product
import app.cart.model.ProductContext
import app.cart.model.getFirstCampaign
import app.cart.model.SubCollection
import app.flow.VouchersSlider
import app.format.StringResources
import app.layout.Description
import app.layout.Header
import app.layout.ButtonStyleHost as ListingItem
import app.layout.chunkPairs
import app.layout.chunkTriples
import app.navigation2.ProductDetail
import app.navigation2.TrackingSection
import app.swimlane.EnhancedSwimlaneState
import app.swimlane.HeadingState
import vouchers.Voucher
import app.ui2.ButtonModel
import app.voucher.mapping.VoucherMapper
import featureflags.BooleanFeatureFlag
import kotlinx.collections.immutable.toImmutableList
import listing.TabRowItem
import swimlane.EnhancedSwimlaneItem
import ui.button.DeeplinkButtonState
import ui.button.ButtonState
import ui.button.ServerDrivenStyle
import ui.button.TextSize
import ui.button.UiState

/**
 * Keeps no mutable state between calls; each build method starts from fresh lists, so calls do not
 * affect one another.
 */
class CartSectionBuilder(
    private val resources: StringResources,
    private val cartRepository: SyncSource,
    private val ageRestrictionChecker: AgeRestrictionChecker,
    private val voucherMapper: VoucherMapper,
    private val productInfoProvider: ProductItemMapper,
    private val bannerProvider: BannerMapper,
    private val featureFlagRepository: FlagProvider,
    private val navTabsIntroBannerHelper: IntroBannerPolicy,
) {

    // ---- Public API ----

    suspend fun addCollectionCards(
        collectionItems: MutableList<ListingItem>,
        subCollection: SubCollection,
        trackingSequenceNumber: Int,
        updateTrackingNumber: (Int) -> Unit
    ) {
        val sectionTitle = subCollection.title
        val bottomDescription = subCollection.description

        // Counts the header and description rows so that the callback reports every row this call
        // appends, not just the product rows.
        var processedSequenceNumber = 0

        // Add header if available
        if (!sectionTitle.isNullOrEmpty()) {
            collectionItems.add(Header(text = sectionTitle))
            processedSequenceNumber++
        }

        // Add description if available
        if (!bottomDescription.isNullOrEmpty()) {
            collectionItems.add(Description(text = bottomDescription))
            processedSequenceNumber++
        }

        // The flag decides the grid width: rows of two cards when large tiles are enabled, rows of
        // three otherwise.
        val isLargeCardsEnabled = featureFlagRepository.getBoolean(BooleanFeatureFlag.LARGE_PRODUCT_TILES)

        // trackingSequenceNumber is the position of this sub-collection's first product;
        // mapCollectionCards adds each product's index to it.
        val dealsItems = mapCollectionCards(subCollection, trackingSequenceNumber)
        val dealsRows = if (isLargeCardsEnabled) {
            dealsItems.chunkPairs()
        } else {
            dealsItems.chunkTriples()
        }
        // For example, a title, a description and four grid rows give a callback value of 6.
        collectionItems.addAll(dealsRows)

        // Report how many rows were added, headers included
        updateTrackingNumber(dealsRows.size + processedSequenceNumber)
    }

    /**
     * Always appends exactly two rows, a header and a slider; buildAllSections depends on that
     * count for the vouchers tab range.
     */
    fun addVoucherSection(collectionItems: MutableList<ListingItem>, vouchers: List<Voucher>) {
        collectionItems.add(Header(resources.getText(R.string.vouchers)))
        val voucherInfos = vouchers.map { voucher -> voucherMapper.toDisplayModel(voucher, true, true) }
        collectionItems.add(VouchersSlider(voucherInfos))
    }

    /**
     * Reads only the first top-level collection and never fills tabItems, so the returned tab list
     * is always empty. Row counts are dropped because the callback passed at the loop is empty.
     */
    suspend fun buildDealsSections(
        collections: ArrayList<Collection>,
        vouchers: List<Voucher>
    ): DealsUIData {
        val tabItems = arrayListOf<TabRowItem>()
        val dealsItems = arrayListOf<ListingItem>()

        // Only the first top-level collection is read
        val topLevel = collections.firstOrNull()
        // Empty input gives empty tab and listing lists rather than an error.
        if (topLevel == null) {
            return DealsUIData(tabItems.toImmutableList(), dealsItems.toImmutableList())
        }

        // Adds nothing when the collection has no personal-deals sub-collection.
        addDealsForYouSection(dealsItems, topLevel)
        if (vouchers.isNotEmpty()) {
            addVoucherSection(dealsItems, vouchers)
        }

        // Map each sub-collection to product cards
        var trackingSequenceNumber = 0
        for (sub in topLevel.subCollections) {
            // These slugs are already shown as the swimlane added above, so they are skipped here
            // to avoid showing the same products twice.
            if (sub.slug == "deals-just-for-you" || sub.slug == "deals-personal-promos") continue
            addCollectionCards(dealsItems, sub, trackingSequenceNumber) {}
            // Product positions run on across grids; sub-collections with 5 and 3 products get
            // positions 0 to 4 and 5 to 7.
            trackingSequenceNumber += sub.products.size
        }

        return DealsUIData(
            tabRows = tabItems.toImmutableList(),
            listingItems = dealsItems.toImmutableList()
        )
    }

    // ---- Orchestrator ----

    suspend fun buildAllSections(
        collections: ArrayList<Collection>,
        vouchers: List<Voucher>
    ): DealsUIData {
        val tabItems = arrayListOf<TabRowItem>()
        val dealsItems = arrayListOf<ListingItem>()

        // Product position used for tracking
        var totalDealsAdded = 0
        // Index of the next row in dealsItems, used for the tab ranges
        var bannerCount = 0
        // When shown, the banner takes row 0, so every tab range below starts one row later.
        if (navTabsIntroBannerHelper.shouldShowIntroBanner()
        ) {
            dealsItems.add(
                BannerMessageItem(
                    state = ButtonModel(
                        title = resources.getText(R.string.carousel_banner_title),
                        subtitle = resources.getText(R.string.carousel_banner_subtitle),
                        image = R.drawable.ic_close,
                        actionButtonType = ButtonModel.ActionButtonType.CLOSE
                    )
                )
            )
            bannerCount++
        }

        for (top in collections) {
            val topSlug = top.slug
            // The tab points at the single row index bannerCount, and the counter advances by one
            // for the swimlane.
            if (topSlug == "deals-just-for-you" || topSlug == "deals-personal-promos") {
                addDealsForYouSection(dealsItems, top)
                tabItems.add(TabRowItem(top.slug, top.shortTitle, bannerCount, bannerCount))
                bannerCount++
                continue
            }

            // addBundlesSection always appends exactly one swimlane row, so a one-row tab range
            // matches it.
            if (topSlug == "bundles") {
                // Bundles section: header + one product swimlane
                addBundlesSection(dealsItems, top)
                tabItems.add(TabRowItem(top.slug, top.shortTitle, bannerCount, bannerCount))
                bannerCount++
                continue
            }

            // The range is inclusive. For example, with startIdx 1, one sub-collection adding a
            // header and 3 rows and another adding 2 rows, bannerCount ends at 7 and the tab
            // covers rows 1 to 6.
            val startIdx = bannerCount
            for (sub in top.subCollections) {
                addCollectionCards(dealsItems, sub, totalDealsAdded) { added -> bannerCount += added }
                // totalDealsAdded continues across top-level collections, so grid product
                // positions are unique across the whole screen. Swimlane products restart at 0.
                totalDealsAdded += sub.products.size
            }
            tabItems.add(TabRowItem(top.slug, top.shortTitle, startIdx, bannerCount - 1))
        }

        // The two voucher rows sit at bannerCount and bannerCount + 1, since no rows are appended
        // after them.
        if (vouchers.isNotEmpty()) {
            addVoucherSection(dealsItems, vouchers)
            // Header and slider take two rows
            tabItems.add(TabRowItem("vouchers", resources.getText(R.string.vouchers_tab), bannerCount, bannerCount + 1))
        }

        return DealsUIData(
            tabRows = tabItems.toImmutableList(),
            listingItems = dealsItems.toImmutableList()
        )
    }

    /**
     * Always appends one swimlane. Its header comes from the collection when the first
     * sub-collection has a display config, and from localized deals strings with a fixed banner
     * image otherwise.
     */
    suspend fun addBundlesSection(
        sections: MutableList<ListingItem>,
        bundlesTop: Collection
    ) {
        // Header text comes from the collection when its first sub-collection has a display config
        val first = bundlesTop.subCollections.firstOrNull()
        // The presence check uses the first sub-collection, and the image and colour below are
        // read from the same one.
        val config = first?.displayConfig
        val parsedBanner =
            if (config != null) {
                // first() cannot throw here, because a non-null config means the list has at least
                // one element.
                val firstSubCollection = bundlesTop.subCollections.first()
                SwimlaneDisplayConfig(title = bundlesTop.headlineTitle, subtitle = bundlesTop.shortTitle, headerImageUrl = firstSubCollection.displayConfig?.headerImageUrl, backgroundColor = firstSubCollection.displayConfig?.backgroundColor)
            } else {
                SwimlaneDisplayConfig(title = resources.getText(R.string.deals), subtitle = resources.getText(R.string.deals_message), headerImageUrl = "https://media.example/image/upload/bundles-banners/bundles_banner.webp", backgroundColor = null)
            }

        // Parse background color or use default
        val backgroundColor = parsedBanner.backgroundColor?.let { colorString ->
            if (colorString.isNotEmpty()) {
                // A null or empty colour string falls back to sectionBackground without parsing;
                // any other value is passed to parseColorOrDefault with the same default.
                parseColorOrDefault(AppColors.sectionBackground, colorString)
            } else AppColors.sectionBackground
        } ?: AppColors.sectionBackground

        // Header for the bundles section
        val seeAllButton = DeeplinkButtonState(
            "navigate-bundles",
            ButtonState(
                resources.getText(R.string.see_all_topic),
                ServerDrivenStyle(
                    UiState(
                        labelColor = AppColors.buttonContent,
                        backgroundColor = AppColors.buttonContainer,
                    )
                ),
                TextSize.X_SMALL
            )
        )
        // A non-empty image URL selects the image heading, otherwise the text heading is used.
        // Both carry the see-all button with the "navigate-bundles" deeplink.
        val headerState = if (!parsedBanner.headerImageUrl.isNullOrEmpty()) {
            HeadingState.Image(parsedBanner.title, parsedBanner.subtitle, AppColors.headerContent, AppColors.headerContent, parsedBanner.headerImageUrl, seeAllButton)
        } else {
            HeadingState.Textual(parsedBanner.title, parsedBanner.subtitle, AppColors.headerContent, AppColors.headerContent, seeAllButton)
        }

        // Carousel content: products of all sub-collections
        val products = bundlesTop.subCollections.flatMap { sc ->
            mapCollectionCards(sc, 0, "bundles", TrackingSection.COLLECTION_CARD)
        }

        // Add the bundles section as its own swimlane, limited to 10 products
        sections.add(
            EnhancedSwimlaneItem(
                EnhancedSwimlaneState(
                    headerState,
                    products.take(10).toImmutableList(),
                    true,
                    backgroundColor,
                ),
            )
        )
    }

    /**
     * Uses the first sub-collection whose slug matches either personal-deals slug. It returns
     * without adding a row when none matches.
     */
    suspend fun addDealsForYouSection(
        sections: MutableList<ListingItem>,
        dealsTopLevel: Collection,
    ) {
        // Find the personal deals sub-collection
        val subCollection = dealsTopLevel.subCollections
            .find {    it.slug == "deals-just-for-you" ||
                    it.slug == "deals-personal-promos"
            } ?: return // No matching section found

        // Banner data for the header
        val banner = bannerProvider.mapBanner(subCollection)
        // The colour fallback follows the same rules as in addBundlesSection.
        val backgroundColor = banner.backgroundColor?.let { colorString ->
            if (colorString.isNotEmpty()) {
                parseColorOrDefault(AppColors.sectionBackground, colorString)
            } else AppColors.sectionBackground
        } ?: AppColors.sectionBackground

        // The header has no button because null is passed where the bundles header passes its
        // see-all button.
        val headerState = if (!banner.headerImageUrl.isNullOrEmpty()) {
            HeadingState.Image(banner.title, banner.subtitle, AppColors.headerContent, AppColors.headerContent, banner.headerImageUrl, null)
        } else {
            HeadingState.Textual(banner.title, banner.subtitle, AppColors.headerContent, AppColors.headerContent, null)
        }

        sections.add(
            EnhancedSwimlaneItem(
                EnhancedSwimlaneState(
                    headerState,
                    mapCollectionCards(subCollection, 0, "top_deals").toImmutableList(),
                    true,
                    backgroundColor,
                ),
            )
        )
    }

    /**
     * Returns one verified card per product in list order, so the output size equals
     * subCollection.products.size.
     */
    suspend fun mapCollectionCards(
        subCollection: SubCollection,
        trackingSequenceNumber: Int,
        listName: String? = null,
        trackingSection: TrackingSection = TrackingSection.DEALS
    ) = subCollection.products.mapIndexed { index, item ->
        val product = item as Product
        // Only the first campaign's id and label are tracked; both are null when there are no
        // promotions.
        val campaign = product.promotions?.getFirstCampaign()
        // A null sub-collection title is tracked as an empty string and a null context as
        // ProductContext(null). The position is offset plus index, so offset 5 and index 2 give 7.
        val trackingInfo = ProductDetail.Deals(
            subCollection.id,
            subCollection.title ?: "",
            trackingSequenceNumber + index,
            product.productContext ?: ProductContext(null),
            trackingSection,
            listName,
            campaign?.id,
            campaign?.label,
            product.adInfo,
        )
        // The refreshed product is what gets verified and shown, so the card reflects the cart
        // source's current data for that product.
        val updatedProduct = refreshItem(cartRepository, product)
        // The age restriction is checked on the product as delivered, not the cart-updated copy
        val ageRestriction = ageRestrictionChecker.checkStatus(product)
        // The value of verify becomes the card in the returned list.
        productInfoProvider.verify(updatedProduct, trackingInfo, deliveryState = ageRestriction)
    }
}
