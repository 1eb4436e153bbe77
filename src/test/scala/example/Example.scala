/*
 * Shared fixture of actors, a principle, radar technologies, IT elements, requirements, two
 * decisions and a project milestone, tied together in `townPlan`. The tests above depend on its
 * exact relationships and element order. For example, cobol and jenkins are used by batch but
 * known by nobody, and messaging has both an actor and a principle among its influencers. Renaming
 * keys or reordering the element list changes what those tests expect.
 */
package example

import com.innovenso.townplan.io.context.OutputContext
import com.innovenso.townplanner.model.TownPlan
import com.innovenso.townplanner.model.concepts._
import com.innovenso.townplanner.model.concepts.properties._
import com.innovenso.townplanner.model.concepts.views._
import document.txt.{ArchitectureDecisionRecordDocument, ProjectMilestoneOverviewDocument, TechnologyRadarDocument}

import java.nio.file.{Files, Paths, StandardCopyOption}
import java.time.LocalDate

/** Builds a small town plan and writes the three books, with background.pdf, into the folder given as argument. */
object Example {
  /**
   * alice influences and is responsible for messaging, is accountable for goLive and knows kafka;
   * devTeam is a stakeholder of messaging, is informed of goLive and knows scala.
   */
  val alice = BusinessActor("alice", "Alice Architect", List(Description("Enterprise architect")))
  val devTeam = BusinessActor("dev-team", "R&D Team", List(Description("Builds the payment services")))
  val cloudFirst = Principle("cloud-first", "Cloud First", List(Description("Prefer managed cloud services.")))

  /**
   * Each technology gets a radar ring followed by a verdict. kafka is BeInvested, scala
   * BeTolerated, tdd BeInvested, jenkins BeEliminated and cobol BeMigrated, and the last two drive
   * the legacy risk sections.
   */
  val kafka = Platform("kafka", "Apache Kafka", Adopt(), BeInvested("Our event backbone."), List(Description("Distributed event streaming.")))
  val scala = LanguageOrFramework("scala", "Scala", Trial(), BeTolerated(), List(Description("A JVM language.")))
  val tdd = Technique("tdd", "Test-Driven Development", Adopt(), BeInvested())
  val jenkins = Tool("jenkins", "Jenkins", Hold(), BeEliminated("Replaced by the hosted pipelines."))
  val cobol = LanguageOrFramework("cobol", "COBOL", Hold(), BeMigrated())

  /**
   * One element of each IT kind, used as ImplementedWith sources and Impacts targets below.
   */
  val paymentPlatform = ItPlatform("payment-platform", "Payment Platform")
  val ledger = ItSystem("ledger", "Ledger", List(Description("Books every payment.")))
  val gateway = ItSystem("gateway", "Payment Gateway")
  val ledgerApi = ItContainer("ledger-api", "Ledger API")
  val batch = ItContainer("batch", "Nightly Batch", List(Description("Settles the day's payments.")))
  val gatewayToLedger = ItSystemIntegration("gateway-ledger", "Gateway to Ledger")
  val payments = BusinessCapability("payments", "Payments")

  /**
   * One requirement of each kind, so hasRequirements can be checked per kind; latency and budget
   * are also scored by the Kafka option.
   */
  val latency = FunctionalRequirement("Real-time booking", "Payments are booked within a second.", MustHave())
  val availability = QualityAttributeRequirement("Availability", ShouldHave(), List("Stimulus" -> "A broker fails", "Response" -> "No message is lost"))
  val budget = Constraint("Budget", "Stay under 50% of last year's spend.", MustHave())

  /**
   * messaging fills nearly every decision field, including two options with SWOT entries, scores
   * and costs, so the ADR book has content in each section. Its status is InProgress, not Decided.
   */
  val messaging = Decision(
    key = "messaging",
    title = "Messaging between payment services",
    descriptions = List(Description("How do the payment services talk to each other?")),
    status = InProgress(),
    dueDate = Some(LocalDate.of(2027, 3, 1)),
    currentState = List(CurrentState("Point to point", "Services call each other over HTTP.")),
    goals = List(Goal("Decoupling", "Services can be deployed on their own.")),
    functionalRequirements = List(latency),
    qualityAttributeRequirements = List(availability),
    constraints = List(budget),
    securityImpacts = List(SecurityImpact("Confidentiality", MediumImpact(), "Payment data crosses the broker.")),
    complianceConcerns = List(ComplianceConcern("PCI DSS", "Card data must stay encrypted.")),
    links = List(Link("https://kafka.apache.org/documentation/#design", "Kafka design")),
    options = List(
      DecisionOption(
        key = "messaging-kafka",
        title = "Apache Kafka",
        descriptions = List(Description("A managed Kafka cluster.")),
        strengths = List(Strength("Replays events")),
        threats = List(Threat("Needs skills we lack")),
        requirementScores = List(
          RequirementScore(latency, MeetsExpectations(), "Milliseconds end to end"),
          RequirementScore(budget, AlmostMeetsExpectations(), "Close to the limit")
        ),
        costs = List(
          Cost("Cluster", "Managed brokers per year", Capex(), 3, 1200.5),
          Cost("Support", "Vendor support", Opex(), 12, 250)
        )
      ),
      DecisionOption("messaging-http", "Keep HTTP", weaknesses = List(Weakness("Tight coupling")))
    )
  )

  /**
   * A decided decision with an outcome and one consequence; the ADR document test removes the
   * consequence to check that the section is omitted.
   */
  val language = Decision(
    key = "language",
    title = "Language for new services",
    status = Decided(),
    outcome = "New services are written in Scala.",
    consequences = List(Consequence("Training", "The R&D team follows a Scala course."))
  )

  /**
   * The project that owns goLive through HasMilestone in the plan below.
   */
  val project = Project("renewal", "Payments Renewal")
  /**
   * goLive's Impacts are given as relationships in the plan, not as fields of the milestone, so
   * only this milestone, under this key, carries them.
   */
  val goLive = ProjectMilestone(
    key = "go-live",
    title = "Go Live",
    descriptions = List(Description("The new ledger takes all payments.")),
    goals = List(Goal("One ledger", "All payments are booked in one place.")),
    functionalRequirements = List(latency),
    complianceConcerns = List(ComplianceConcern("GDPR", "Personal data is kept for 7 years at most.")),
    solutions = List(Solution("Solution", "Gateway and ledger talk through Kafka.")),
    kpi = List(Kpi("Booking time", "95% of payments are booked within a second.")),
    costs = List(Cost("Migration", "Moving the old data", Capex(), 1, 40000)),
    links = List(Link("https://example.com/renewal", "Project page"))
  )

  /**
   * The element order here sets the order of lists the tests expect, for example scala before
   * cobol and jenkins before cobol.
   */
  val townPlan = TownPlan(
    elements = List(alice, devTeam, cloudFirst, kafka, scala, tdd, jenkins, cobol, paymentPlatform, ledger, gateway,
      ledgerApi, batch, gatewayToLedger, payments, messaging, language, project, goLive),
    relationships = List(
      Influences(cloudFirst, messaging),
      Influences(alice, messaging),
      IsStakeholderOf(devTeam, messaging),
      Responsible(alice, messaging),
      Consulted(devTeam, messaging),
      Accountable(alice, goLive),
      Informed(devTeam, goLive),
      HasMilestone(project, goLive),
      Impacts(goLive, ledger, Added(), "The new ledger."),
      Impacts(goLive, gateway, Changed(), "Books through the ledger."),
      Impacts(goLive, gatewayToLedger, Added(), "Events over Kafka."),
      Impacts(goLive, payments, Changed(), "Real-time booking."),
      ImplementedWith(paymentPlatform, kafka),
      ImplementedWith(ledger, scala),
      ImplementedWith(ledgerApi, scala),
      ImplementedWith(batch, cobol),
      ImplementedWith(batch, jenkins),
      HasKnowledgeOf(devTeam, scala),
      HasKnowledgeOf(alice, kafka)
    )
  )

  def main(args: Array[String]): Unit = {
    // With no argument the books go to "out" under the working directory; createDirectories also
    // makes missing parents and accepts an existing folder.
    val folder = Files.createDirectories(Paths.get(args.headOption.getOrElse("out")))
    // An empty output context, so the books reference no diagram files.
    val outputs = OutputContext(Nil)
    // writeString replaces any file already at that name.
    def write(name: String, text: String): Unit = Files.writeString(folder.resolve(name), text)
    write("ArchitectureDecisionRecord.tex", ArchitectureDecisionRecordDocument(townPlan, outputs,
      CompiledArchitectureDecisionRecord(ArchitectureDecisionRecord("Payment Decisions", List("messaging", "language")), townPlan)).body)
    write("ProjectMilestoneOverview.tex", ProjectMilestoneOverviewDocument(townPlan, outputs,
      CompiledProjectMilestoneOverview(ProjectMilestoneOverview("Go Live", "go-live"), townPlan)).body)
    write("TechnologyRadar.tex", TechnologyRadarDocument(townPlan, CompiledTechnologyRadar(TechnologyRadar("Technology Radar"), townPlan)).body)
    val background = getClass.getResourceAsStream("/background.pdf")
    // REPLACE_EXISTING lets a second run over the same folder succeed; the resource stream is
    // closed even if the copy throws.
    try Files.copy(background, folder.resolve("background.pdf"), StandardCopyOption.REPLACE_EXISTING)
    finally background.close()
    println(s"Wrote three books to ${folder.toAbsolutePath}")
  }
}
